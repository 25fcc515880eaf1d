package com.dravator.app.graphql.gen.types;

/**
 * How a server message is shown.
 */
public enum WMessageShowType {

    TOAST,
    DIALOG
}
