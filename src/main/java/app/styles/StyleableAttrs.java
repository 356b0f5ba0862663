/*
 * Holds thirty-one constant int arrays, each assigned once in the static initializer when the
 * class loads. Eleven are empty, and the rest hold one to ten values, each listed in ascending
 * order.
 */
package app.styles;

public final class StyleableAttrs {
    /**
     * final fixes only the array reference; the elements can still be overwritten by any code that
     * reaches these public fields.
     */
    public static final int[] attrsA;
    public static final int[] attrsB;
    public static final int[] attrsC;
    public static final int[] attrsD;
    public static final int[] attrsE;
    public static final int[] attrsF;
    public static final int[] attrsG;
    public static final int[] attrsH;

    public static final int[] attrsI;
    public static final int[] attrsJ;
    public static final int[] attrsK;
    public static final int[] attrsL;
    public static final int[] attrsM;
    public static final int[] attrsN;
    public static final int[] attrsO;
    public static final int[] attrsP;
    public static final int[] attrsQ;
    public static final int[] attrsR;

    public static final int[] attrsS;
    public static final int[] attrsT;
    public static final int[] attrsU;
    public static final int[] attrsV;
    public static final int[] attrsW;
    public static final int[] attrsX;
    public static final int[] attrsY;
    public static final int[] attrsZ;
    public static final int[] attrsSetA;
    public static final int[] attrsSetB;
    public static final int[] attrsSetC;
    public static final int[] attrsSetD;
    public static final int[] attrsSetE;

    static {
        // This array has three values. The arrays are filled in declaration order, attrsA through
        // attrsZ and then attrsSetA through attrsSetE.
        attrsA = new int[]{
                2130969300,
                2130969301,
                2130969302
        };
        // attrsB and attrsC are zero-length arrays, not null, so reading their length or looping
        // over them works and simply does nothing.
        attrsB = new int[]{};
        attrsC = new int[]{};
        attrsD = new int[]{
                2130968807,
                2130968810
        };
        attrsE = new int[]{
                2130968808,
                2130969403,
                2130969608
        };
        // attrsG holds only the first value of attrsF.
        attrsF = new int[]{
                2130968673,
                2130968674
        };
        attrsG = new int[]{
                2130968673
        };
        // Values of two sizes appear here; the smaller ones come first, which keeps the ascending
        // order.
        attrsH = new int[]{
                16843017,
                16843264,
                2130969108
        };
        attrsI = new int[]{
                16843296,
                16843916,
                2130969638,
                2130969639,
                2130969640,
                2130969641
        };
        attrsJ = new int[]{};
        attrsK = new int[]{
                16842766,
                2130968766,
                2130969607,
                2130969644
        };
        attrsL = new int[]{};
        attrsM = new int[]{};
        attrsN = new int[]{};
        attrsO = new int[]{
                2130968963,
                2130968965,
                2130968966,
                2130968968,
                2130969226
        };
        // Java accepts the trailing comma after the last element, as do all the non-empty arrays
        // after this one; it adds no element.
        attrsP = new int[]{
                2130968728,
                2130969896,
        };
        attrsQ = new int[]{
                2130969610,
                2130969618,
        };
        // attrsR and attrsS differ only in their first value; their second and third values match.
        attrsR = new int[]{
                16843958,
                16844159,
                2130969316,
        };
        attrsS = new int[]{
                16842804,
                16844159,
                2130969316,
        };
        attrsT = new int[]{
                2130969337,
                2130969339,
                2130969495,
                2130969692,
                2130969833,
        };
        attrsU = new int[]{};
        // attrsV's single value is also the second value of attrsE.
        attrsV = new int[]{
                2130969403,
        };
        attrsW = new int[]{
                2130969181,
        };
        attrsX = new int[]{
                2130968680,
        };
        // This is the longest array here, with ten values. The run is consecutive except that
        // 2130968914 is absent.
        attrsY = new int[]{
                2130968909,
                2130968910,
                2130968911,
                2130968912,
                2130968913,
                2130968915,
                2130968916,
                2130968917,
                2130968918,
                2130968919,
        };
        attrsZ = new int[]{};
        attrsSetA = new int[]{};
        attrsSetB = new int[]{};
        attrsSetC = new int[]{
                2130969791,
        };
        attrsSetD = new int[]{};
        // attrsSetE starts with the same value as attrsS.
        attrsSetE = new int[]{
                16842804,
                2130969009,
                2130969010,
        };
    }
}
