package com.dravator.app.graphql.gen.types;

/**
 * NO_UPDATE: nothing to do; OPTIONAL_UPDATE: the user may skip; FORCE_UPDATE: only exit.
 */
public enum GCUpdateCategory {

    NO_UPDATE,
    OPTIONAL_UPDATE,
    FORCE_UPDATE
}
