/*
 * Holds a single fixed integer identifier in a nested holder; neither class can be instantiated.
 */
package app.resources;

public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class LayoutIds {
        public static final int resourceId = 2131230890;

        private LayoutIds() {
        }
    }

}
