// Stand-in for Media of the Giphy SDK (com.giphy.sdk:ui, not served here): a picked GIF with its
// renditions, of which the code reads the original's WebP address.
package com.giphy.sdk.core.models;

public class Media {

    private final Images images;

    public Media(Images images) {
        this.images = images;
    }

    public Images getImages() {
        return images;
    }

    public static class Images {
        private final Image original;

        public Images(Image original) {
            this.original = original;
        }

        public Image getOriginal() {
            return original;
        }
    }

    public static class Image {
        private final String webPUrl;

        public Image(String webPUrl) {
            this.webPUrl = webPUrl;
        }

        public String getWebPUrl() {
            return webPUrl;
        }
    }
}
