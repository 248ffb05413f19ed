/*
 * Holds integer resource ids and styleable tables, grouped into nested holder classes by resource
 * kind: attributes, colors, drawables, dimensions, views, an integer, layouts, a raw resource and
 * strings. The values are compile-time constants, so code that refers to them gets the numbers
 * inlined. StyleableIds pairs attribute-id arrays with zero-based index constants, and several of
 * those arrays reuse ids listed in AttrIds. Each holder has a private constructor and only static
 * members, so none is instantiated.
 */
package res;

public final class AppResources {
    /**
     * Private so the outer holder cannot be instantiated; it only groups the nested classes.
     */
    private AppResources() {
    }

    /**
     * Attribute ids. c through h reappear in the same order as the first six entries of
     * StyleableIds.LAYOUT_ATTRS, a appears in COMPAT_ATTRS, and b, i, j, k and l appear in
     * THEME_ATTRS.
     */
    public static final class AttrIds {
        public static final int a = 2130903081;
        public static final int b = 2130903169;
        public static final int c = 2130903171;
        public static final int d = 2130903172;
        public static final int e = 2130903173;
        public static final int f = 2130903174;
        public static final int g = 2130903175;
        public static final int h = 2130903176;
        public static final int i = 2130903178;
        public static final int j = 2130903179;
        public static final int k = 2130903180;
        /**
         * The largest attribute id here; it is also the last entry of StyleableIds.THEME_ATTRS.
         */
        public static final int l = 2130903316;

        private AttrIds() {
        }
    }

    /**
     * Color ids; a and b are consecutive values, while c and d follow after a gap.
     */
    public static final class ColorIds {
        public static final int a = 2131034178;
        public static final int b = 2131034179;
        public static final int c = 2131034189;
        public static final int d = 2131034191;

        private ColorIds() {
        }
    }

    /**
     * Drawable ids in two consecutive runs, a through g and h through v, with a gap between g and
     * h.
     */
    public static final class DrawableIds {
        public static final int a = 2131099729;
        public static final int b = 2131099730;
        public static final int c = 2131099731;
        public static final int d = 2131099732;
        public static final int e = 2131099733;
        public static final int f = 2131099734;
        public static final int g = 2131099735;
        public static final int h = 2131099745;
        public static final int i = 2131099746;
        public static final int j = 2131099747;
        public static final int k = 2131099748;
        public static final int l = 2131099749;
        public static final int m = 2131099750;
        public static final int n = 2131099751;
        public static final int o = 2131099752;
        public static final int p = 2131099753;
        public static final int q = 2131099754;
        public static final int r = 2131099755;
        public static final int s = 2131099756;
        public static final int t = 2131099757;
        public static final int u = 2131099758;
        public static final int v = 2131099759;

        private DrawableIds() {
        }
    }

    /**
     * Dimension ids; a through l are twelve consecutive values with no gaps.
     */
    public static final class DimenIds {
        public static final int a = 2131165272;
        public static final int b = 2131165273;
        public static final int c = 2131165274;
        public static final int d = 2131165275;
        public static final int e = 2131165276;
        public static final int f = 2131165277;
        public static final int g = 2131165278;
        public static final int h = 2131165279;
        public static final int i = 2131165280;
        public static final int j = 2131165281;
        public static final int k = 2131165282;
        public static final int l = 2131165283;

        private DimenIds() {
        }
    }

    /**
     * View ids, declared out of name order. a and b through o run consecutively from 2131230726 to
     * 2131230740. p through z continue that run to 2131230751, and A through G carry it on to
     * 2131230758. The later capitals and the two-character names a0 through o0 take scattered,
     * higher values.
     */
    public static final class ViewIds {
        public static final int a = 2131230726;
        public static final int A = 2131230752;
        public static final int B = 2131230753;
        public static final int C = 2131230754;
        public static final int D = 2131230755;
        public static final int E = 2131230756;
        public static final int F = 2131230757;
        public static final int G = 2131230758;
        public static final int H = 2131230766;
        public static final int I = 2131230768;
        public static final int J = 2131230769;
        public static final int K = 2131230775;
        public static final int L = 2131230776;
        public static final int M = 2131230781;
        public static final int N = 2131230783;
        public static final int O = 2131230789;
        public static final int P = 2131230797;
        public static final int Q = 2131230803;
        public static final int R = 2131230808;
        public static final int S = 2131230809;
        public static final int T = 2131230812;
        public static final int U = 2131230813;
        public static final int V = 2131230814;
        public static final int W = 2131230815;
        public static final int X = 2131230823;
        public static final int Y = 2131230824;
        public static final int Z = 2131230825;
        public static final int a0 = 2131230826;
        public static final int b = 2131230727;
        public static final int b0 = 2131230833;
        public static final int c = 2131230728;
        public static final int c0 = 2131230834;
        public static final int d = 2131230729;
        public static final int d0 = 2131230863;
        public static final int e = 2131230730;
        public static final int e0 = 2131230864;
        public static final int f = 2131230731;
        public static final int f0 = 2131230865;
        public static final int g = 2131230732;
        public static final int g0 = 2131230866;
        public static final int h = 2131230733;
        public static final int h0 = 2131230870;
        public static final int i = 2131230734;
        public static final int j = 2131230735;
        public static final int k = 2131230736;
        public static final int l = 2131230737;
        public static final int m = 2131230738;
        public static final int n = 2131230739;
        public static final int o = 2131230740;
        public static final int i0 = 2131230872;
        public static final int j0 = 2131230873;
        public static final int k0 = 2131230874;
        public static final int l0 = 2131230876;
        public static final int m0 = 2131230877;
        public static final int n0 = 2131230880;
        public static final int o0 = 2131230881;
        public static final int p = 2131230741;
        public static final int q = 2131230742;
        public static final int r = 2131230743;
        public static final int s = 2131230744;
        public static final int t = 2131230745;
        public static final int u = 2131230746;
        public static final int v = 2131230747;
        public static final int w = 2131230748;
        public static final int x = 2131230749;
        public static final int y = 2131230750;
        public static final int z = 2131230751;

        private ViewIds() {
        }
    }

    /**
     * A single integer resource id.
     */
    public static final class IntegerIds {
        public static final int a = 2131296260;

        private IntegerIds() {
        }
    }

    /**
     * Layout ids; one value is skipped between a and b, and b through g are consecutive.
     */
    public static final class LayoutIds {
        public static final int a = 2131427356;
        public static final int b = 2131427358;
        public static final int c = 2131427359;
        public static final int d = 2131427360;
        public static final int e = 2131427361;
        public static final int f = 2131427362;
        public static final int g = 2131427363;

        private LayoutIds() {
        }
    }

    /**
     * A single raw resource id.
     */
    public static final class RawIds {
        public static final int a = 2131558450;

        private RawIds() {
        }
    }

    /**
     * String ids in two consecutive runs: a through e, then f and g.
     */
    public static final class StringIds {
        public static final int a = 2131624174;
        public static final int b = 2131624175;
        public static final int c = 2131624176;
        public static final int d = 2131624177;
        public static final int e = 2131624178;
        public static final int f = 2131624287;
        public static final int g = 2131624288;

        private StringIds() {
        }
    }

    /**
     * Attribute-id arrays together with int constants that give zero-based positions; each group
     * of index constants starts at 0, and its range matches the length of one array.
     */
    public static final class StyleableIds {
        /**
         * A through L run from 0 to 11, matching the twelve entries of VIEW_ATTRS.
         */
        public static final int A = 0;
        public static final int B = 1;
        public static final int C = 2;
        public static final int D = 3;
        public static final int E = 4;
        public static final int F = 5;
        public static final int G = 6;
        public static final int H = 7;
        public static final int I = 8;
        public static final int J = 9;
        public static final int K = 10;
        public static final int L = 11;
        /**
         * Five ids; the fourth equals AttrIds.a, and the fifth has no constant in AttrIds.
         */
        public static final int[] COMPAT_ATTRS = {16843173, 16843551, 16844359, 2130903081, 2130903196};
        /**
         * Seven ids; the first six are AttrIds c through h, and the last, 2130903177, lies between
         * AttrIds h and i without a constant of its own.
         */
        public static final int[] LAYOUT_ATTRS = {2130903171, 2130903172, 2130903173, 2130903174, 2130903175, 2130903176, 2130903177};
        /**
         * N and O are 0 and 1, matching the two entries of ITEM_ATTRS.
         */
        public static final int N = 0;
        public static final int O = 1;
        /**
         * Ten ids; the last five are AttrIds b, i, j, k and l, in that order.
         */
        public static final int[] THEME_ATTRS = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903169, 2130903178, 2130903179, 2130903180, 2130903316};
        /**
         * Twelve ids in ascending order, none of them listed in AttrIds.
         */
        public static final int[] VIEW_ATTRS = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Two ids; the first also opens COMPAT_ATTRS.
         */
        public static final int[] ITEM_ATTRS = {16843173, 16844052};
        /**
         * b through f run from 0 to 4, matching the five entries of COMPAT_ATTRS.
         */
        public static final int b = 0;
        public static final int c = 1;
        public static final int d = 2;
        public static final int e = 3;
        public static final int f = 4;
        /**
         * h through n run from 0 to 6, matching the seven entries of LAYOUT_ATTRS.
         */
        public static final int h = 0;
        public static final int i = 1;
        public static final int j = 2;
        public static final int k = 3;
        public static final int l = 4;
        public static final int m = 5;
        public static final int n = 6;
        /**
         * p through y run from 0 to 9, matching the ten entries of THEME_ATTRS.
         */
        public static final int p = 0;
        public static final int q = 1;
        public static final int r = 2;
        public static final int s = 3;
        public static final int t = 4;
        public static final int u = 5;
        public static final int v = 6;
        public static final int w = 7;
        public static final int x = 8;
        public static final int y = 9;

        private StyleableIds() {
        }
    }

}
