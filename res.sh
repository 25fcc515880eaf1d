#!/bin/bash
# Android resources with Debian's aapt v1 (Maven runs it in process-resources; apt packages aapt, android-framework-res).
# In: target/aar/*.aar (maven-dependency-plugin:copy), target/src (the filtered sources, only read for .kt files).
# Out: target/classes (AAR classes, all R classes), target/app.ap_ (resources and assets, for Robolectric).
set -euo pipefail
T=target; PKG=com.dravator.app; FW=/usr/share/android-framework-res/framework-res.apk
EXTRA=com.dravator.sdk.local.reward_video:com.dravator.sdk.base:com.dravator.sdk.impl.umeng:com.azhon.appupdate   # packages of the app's own code that need an R too (':'-separated)
rm -rf $T/res-lib $T/gen-r $T/fwx && mkdir -p $T/classes $T/gen-r $T/fwx/res/values
eval "$(java tools/AarRes.java $T/aar $T)"   # AAR classes -> $T/classes, res -> $T/res-lib; sets S and PKGS

# attr android:lStar (API 31, used by androidx.core) is missing from the API 29 framework: a stub 'android' package gives its real id.
echo '<manifest package="android"/>' > $T/fwx/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > $T/fwx/res/values/v.xml
aapt package -f -x -M $T/fwx/AndroidManifest.xml -S $T/fwx/res -F $T/fwx.apk

# Kotlin does not see static fields inherited through a subclass (below), so a package whose R a .kt file names gets a
# full R from aapt (--extra-packages).
FULL=$(for p in ${PKGS//:/ } ${EXTRA//:/ }; do q=${p//./\\.}
  if grep -rqE --include=*.kt -e "\b$q\.R\b" -e "^package $q\s*$" $T/src; then echo $p; fi; done | paste -sd: -)

# The resource apk, and R.java for the manifest package (PKG) and FULL. aapt picks the ids.
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -I $FW -I $T/fwx.apk \
  -J $T/gen-r ${FULL:+--extra-packages $FULL} $([ -d src/main/assets ] && echo -A src/main/assets) -F $T/app.ap_ \
  2>&1 | { grep -v '^ResourceType W' || true; }

# Every other package gets an R whose nested classes extend the app R's: the same ids, inherited (the JVM resolves a
# getstatic through superclasses). Full copies for all 30 AAR packages would cost ~8 s more of aapt and javac.
R=$T/gen-r/${PKG//.//}/R.java
sed -i 's/public static final class/public static class/' $R
for p in ${PKGS//:/ } ${EXTRA//:/ }; do
  f=$T/gen-r/${p//.//}/R.java
  [ -f $f ] && continue
  mkdir -p $(dirname $f)
  { echo "package $p; public final class R {"
    sed -n "s/^    public static class \(\w*\) {/  public static class \1 extends $PKG.R.\1 {}/p" $R
    echo "}"; } > $f
done
javac -nowarn -encoding UTF-8 -d $T/classes $(find $T/gen-r -name R.java)
