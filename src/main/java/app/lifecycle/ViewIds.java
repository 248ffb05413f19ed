/*
 * Exposes one fixed integer identifier through a nested, non-instantiable constants holder.
 */
package app.lifecycle;

public final class ViewIds {
    private ViewIds() {
    }

    public static final class IdValues {
        public static final int resourceId = 2131230893;

        private IdValues() {
        }
    }

}
