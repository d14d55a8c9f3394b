// Stand-in for GPHSettings of the Giphy UI SDK (com.giphy.sdk:ui, not served here): the picker's
// settings, of which the code uses only the content type.
package com.giphy.sdk.ui;

public class GPHSettings {

    private GPHContentType selectedContentType = GPHContentType.gif;

    public GPHContentType getSelectedContentType() {
        return selectedContentType;
    }

    public void setSelectedContentType(GPHContentType type) {
        selectedContentType = type;
    }
}
