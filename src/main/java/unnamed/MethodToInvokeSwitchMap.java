/*
 * Builds a lookup table that turns each GeneratedMessageLite.MethodToInvoke constant into a fixed
 * case number, so a switch can branch on table[constant.ordinal()]. The numbers then stay the same
 * even if the enum's constants are reordered. The table is filled once in the static initializer,
 * when the class first loads.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public abstract class MethodToInvokeSwitchMap {

    /**
     * Indexed by ordinal. The seven listed constants map to 1 through 7, and any other constant
     * maps to 0, which a switch sends to its default.
     */
    public static final int[] $SwitchMap$com$google$crypto$tink$shaded$protobuf$GeneratedMessageLite$MethodToInvoke;

    static {
        // Sized from the enum's length at run time, so every ordinal is a valid index.
        $SwitchMap$com$google$crypto$tink$shaded$protobuf$GeneratedMessageLite$MethodToInvoke = new int[GeneratedMessageLite.MethodToInvoke.values().length];
        // Each assignment sits in its own try. A constant missing from the enum at run time then
        // throws NoSuchFieldError only for that entry: its slot stays 0 and the remaining entries
        // still fill.
        try {
            final GeneratedMessageLite.MethodToInvoke value = GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE;
            // For example, the slot at GET_PARSER's ordinal gets 5 below, wherever GET_PARSER sits
            // in the enum.
            $SwitchMap$com$google$crypto$tink$shaded$protobuf$GeneratedMessageLite$MethodToInvoke[value.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {
        }
        try {
            final GeneratedMessageLite.MethodToInvoke value2 = GeneratedMessageLite.MethodToInvoke.NEW_BUILDER;
            $SwitchMap$com$google$crypto$tink$shaded$protobuf$GeneratedMessageLite$MethodToInvoke[value2.ordinal()] = 2;
        } catch (NoSuchFieldError ex2) {
        }
        try {
            final GeneratedMessageLite.MethodToInvoke value3 = GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO;
            $SwitchMap$com$google$crypto$tink$shaded$protobuf$GeneratedMessageLite$MethodToInvoke[value3.ordinal()] = 3;
        } catch (NoSuchFieldError ex3) {
        }
        try {
            final GeneratedMessageLite.MethodToInvoke value4 = GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE;
            $SwitchMap$com$google$crypto$tink$shaded$protobuf$GeneratedMessageLite$MethodToInvoke[value4.ordinal()] = 4;
        } catch (NoSuchFieldError ex4) {
        }
        try {
            final GeneratedMessageLite.MethodToInvoke value5 = GeneratedMessageLite.MethodToInvoke.GET_PARSER;
            $SwitchMap$com$google$crypto$tink$shaded$protobuf$GeneratedMessageLite$MethodToInvoke[value5.ordinal()] = 5;
        } catch (NoSuchFieldError ex5) {
        }
        try {
            final GeneratedMessageLite.MethodToInvoke value6 = GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED;
            $SwitchMap$com$google$crypto$tink$shaded$protobuf$GeneratedMessageLite$MethodToInvoke[value6.ordinal()] = 6;
        } catch (NoSuchFieldError ex6) {
        }
        try {
            final GeneratedMessageLite.MethodToInvoke value7 = GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED;
            $SwitchMap$com$google$crypto$tink$shaded$protobuf$GeneratedMessageLite$MethodToInvoke[value7.ordinal()] = 7;
        } catch (NoSuchFieldError ex7) {
        }
    }
}
