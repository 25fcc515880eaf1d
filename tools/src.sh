#!/bin/bash
# target/src = src/main/java minus what src.excludes lists (one path or glob a line, relative to src/main/java;
# '#' starts a comment). Both compilers compile only this copy (see pom.xml).
set -euo pipefail
rm -rf target/src && mkdir -p target && cp -r src/main/java target/src
cd target/src
sed -e 's/#.*//' -e 's/[[:space:]]*$//' ../../src.excludes | grep -v '^$' | while read -r g; do rm -rf $g; done
