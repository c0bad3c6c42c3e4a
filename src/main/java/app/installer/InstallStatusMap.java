package app.installer;

// Ordinal-to-case tables used by switch statements over the enums.
public abstract class InstallStatusMap {
    /**
     * Holds the InstallResult table built below.
     */
    public static final int[] $SwitchMap$apps$Stage;

    static {
        int[] stageOrdinals = new int[InstallMethod.values().length];
        try {
            stageOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stageOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stageOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stageOrdinals[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            stageOrdinals[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            stageOrdinals[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            stageOrdinals[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            stageOrdinals[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            stageOrdinals[8] = 9;
        } catch (NoSuchFieldError e) {}
        // The table is indexed by InstallResult ordinal. Entries follow declaration order, except
        // that NeedsPermission maps to case 4 and ManualNeeded to case 3. Any slot left at 0
        // matches no case.
        int[] resultOrdinals = new int[InstallResult.values().length];
        try {
            resultOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            resultOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            resultOrdinals[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            resultOrdinals[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            resultOrdinals[4] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$apps$Stage = resultOrdinals;
    }
}
