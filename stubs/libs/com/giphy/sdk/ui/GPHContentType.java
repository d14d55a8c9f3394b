// Stand-in for GPHContentType of the Giphy UI SDK (com.giphy.sdk:ui, not served here).
package com.giphy.sdk.ui;

public enum GPHContentType {
    gif
}
