/*
 * Builds thirty-four static p1.d_2 objects when the class is initialized. Each is built from a new
 * IndexedComposableLambda, ComposableLambdaFactory or ScopedComposableLambda given an int index,
 * plus false and an int constant. Each contentSlotN field has one public invokeContentSlotN
 * method, which forwards its arguments to a private body whose name carries the same constant. All
 * thirty-four bodies do the same work: read bits of changed, cast the Composer to ComposerImpl,
 * call Q, and call T only when Q returns false, then return Unit.INSTANCE. The only state is the
 * final static fields, each set once.
 */
package app.ui;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.dordevex.neuroverse.ui.components.ComposableLambdaFactory;
import kotlin.Unit;

/**
 * Cached composable lambdas. Each holder wraps a content lambda, selected by index,
 * together with its group key. The lambda bodies below emit nothing; they only skip
 * their group when no parameters changed.
 */
public abstract class ComposableSingletons {

    /**
     * Assigned once in the static block right below. Java runs static blocks in textual order, so
     * contentSlot0 is built first and contentSlot33 last, and class initialization finishes all
     * thirty-four before outside code can read any of them.
     */
    public static final p1.d_2 contentSlot0;

    static {
        // Twenty fields are built from IndexedComposableLambda, and the indices 0 through 19 each
        // appear exactly once among them. The next unused index for this class is 20.
        IndexedComposableLambda lambda =
                new IndexedComposableLambda(0);
        // The third argument, -944449303, is the number carried in the name
        // lambda__944449303$lambda$0, with the doubled underscore standing for the minus sign. The
        // field, this constant, invokeContentSlot0 and the private body share one number, so keep
        // all four in step when editing any one.
        contentSlot0 =
                new p1.d_2(lambda, false, -944449303);
    }

    public static final p1.d_2 contentSlot1;

    static {
        // ComposableLambdaFactory is given the indices 21 through 29 across nine fields, each used
        // once. That range never overlaps the 0 to 19 used with IndexedComposableLambda.
        ComposableLambdaFactory lambda =
                new ComposableLambdaFactory(22);
        // contentSlot1 wraps a ComposableLambdaFactory, so its invokeContentSlot1 takes a b2_2
        // scope before the Composer. Every field built from ComposableLambdaFactory or
        // ScopedComposableLambda pairs with such a three-argument method. Every field built from
        // IndexedComposableLambda pairs with a two-argument one.
        contentSlot1 =
                new p1.d_2(lambda, false, 917296843);
    }

    public static final p1.d_2 contentSlot2;

    static {
        IndexedComposableLambda lambda =
                new IndexedComposableLambda(9);
        // A positive constant such as 657782987 appears after a single underscore in
        // lambda_657782987$lambda$2, while negative ones get two.
        contentSlot2 =
                new p1.d_2(lambda, false, 657782987);
    }

    public static final p1.d_2 contentSlot3;

    static {
        ComposableLambdaFactory lambda =
                new ComposableLambdaFactory(27);
        contentSlot3 =
                new p1.d_2(lambda, false, -1270442071);
    }

    public static final p1.d_2 contentSlot4;

    static {
        IndexedComposableLambda lambda =
                new IndexedComposableLambda(13);
        contentSlot4 =
                new p1.d_2(lambda, false, 2094288676);
    }

    public static final p1.d_2 contentSlot5;

    static {
        ComposableLambdaFactory lambda =
                new ComposableLambdaFactory(28);
        contentSlot5 =
                new p1.d_2(lambda, false, -1342205566);
    }

    public static final p1.d_2 contentSlot6;

    static {
        IndexedComposableLambda lambda =
                new IndexedComposableLambda(14);
        contentSlot6 =
                new p1.d_2(lambda, false, 1866429650);
    }

    public static final p1.d_2 contentSlot7;

    static {
        // ScopedComposableLambda is used for five fields: contentSlot7, 9, 13, 15 and 17, with
        // indices 0 through 4 in that order.
        ScopedComposableLambda lambda =
                new ScopedComposableLambda(0);
        contentSlot7 =
                new p1.d_2(lambda, false, -541682128);
    }

    public static final p1.d_2 contentSlot8;

    static {
        IndexedComposableLambda lambda =
                new IndexedComposableLambda(15);
        contentSlot8 =
                new p1.d_2(lambda, false, 575301698);
    }

    public static final p1.d_2 contentSlot9;

    static {
        ScopedComposableLambda lambda =
                new ScopedComposableLambda(1);
        contentSlot9 =
                new p1.d_2(lambda, false, -643931612);
    }

    public static final p1.d_2 contentSlot10;

    static {
        // contentSlot10 takes index 6, so the index does not follow the field number. The field
        // number, the constant and the private method name line up; the index does not.
        IndexedComposableLambda lambda =
                new IndexedComposableLambda(6);
        contentSlot10 =
                new p1.d_2(lambda, false, -684072357);
    }

    public static final p1.d_2 contentSlot11;

    static {
        ComposableLambdaFactory lambda =
                new ComposableLambdaFactory(29);
        contentSlot11 =
                new p1.d_2(lambda, false, 2136598717);
    }

    public static final p1.d_2 contentSlot12;

    static {
        IndexedComposableLambda lambda =
                new IndexedComposableLambda(16);
        contentSlot12 =
                new p1.d_2(lambda, false, -1609649717);
    }

    public static final p1.d_2 contentSlot13;

    static {
        ScopedComposableLambda lambda =
                new ScopedComposableLambda(2);
        contentSlot13 =
                new p1.d_2(lambda, false, 968008621);
    }

    public static final p1.d_2 contentSlot14;

    static {
        IndexedComposableLambda lambda =
                new IndexedComposableLambda(17);
        contentSlot14 =
                new p1.d_2(lambda, false, 1152131198);
    }

    public static final p1.d_2 contentSlot15;

    static {
        ScopedComposableLambda lambda =
                new ScopedComposableLambda(3);
        contentSlot15 =
                new p1.d_2(lambda, false, -1707954976);
    }

    public static final p1.d_2 contentSlot16;

    static {
        IndexedComposableLambda lambda =
                new IndexedComposableLambda(18);
        contentSlot16 =
                new p1.d_2(lambda, false, -229000834);
    }

    public static final p1.d_2 contentSlot17;

    static {
        ScopedComposableLambda lambda =
                new ScopedComposableLambda(4);
        contentSlot17 =
                new p1.d_2(lambda, false, -1276513184);
    }

    public static final p1.d_2 contentSlot18;

    static {
        IndexedComposableLambda lambda =
                new IndexedComposableLambda(19);
        contentSlot18 =
                new p1.d_2(lambda, false, -185842620);
    }

    public static final p1.d_2 contentSlot19;

    static {
        // Index 21 is the lowest ComposableLambdaFactory index. It is still given to
        // contentSlot19, after contentSlot1 (22), contentSlot3 (27), contentSlot5 (28) and
        // contentSlot11 (29) took higher ones.
        ComposableLambdaFactory lambda =
                new ComposableLambdaFactory(21);
        contentSlot19 =
                new p1.d_2(lambda, false, 1113419554);
    }

    public static final p1.d_2 contentSlot20;

    static {
        // From contentSlot20 to contentSlot33 the fields use the IndexedComposableLambda indices
        // not taken earlier (1 to 5, 7, 8, 10, 11 and 12), mixed with ComposableLambdaFactory
        // indices 23 to 26.
        IndexedComposableLambda lambda =
                new IndexedComposableLambda(1);
        contentSlot20 =
                new p1.d_2(lambda, false, -790317886);
    }

    public static final p1.d_2 contentSlot21;

    static {
        IndexedComposableLambda lambda =
                new IndexedComposableLambda(2);
        contentSlot21 =
                new p1.d_2(lambda, false, -1926007989);
    }

    public static final p1.d_2 contentSlot22;

    static {
        IndexedComposableLambda lambda =
                new IndexedComposableLambda(3);
        contentSlot22 =
                new p1.d_2(lambda, false, -699106370);
    }

    public static final p1.d_2 contentSlot23;

    static {
        ComposableLambdaFactory lambda =
                new ComposableLambdaFactory(23);
        contentSlot23 =
                new p1.d_2(lambda, false, 1702484764);
    }

    public static final p1.d_2 contentSlot24;

    static {
        IndexedComposableLambda lambda =
                new IndexedComposableLambda(4);
        contentSlot24 =
                new p1.d_2(lambda, false, -1230986050);
    }

    public static final p1.d_2 contentSlot25;

    static {
        ComposableLambdaFactory lambda =
                new ComposableLambdaFactory(24);
        contentSlot25 =
                new p1.d_2(lambda, false, 1921811868);
    }

    public static final p1.d_2 contentSlot26;

    static {
        IndexedComposableLambda lambda =
                new IndexedComposableLambda(5);
        contentSlot26 =
                new p1.d_2(lambda, false, -780193532);
    }

    public static final p1.d_2 contentSlot27;

    static {
        ComposableLambdaFactory lambda =
                new ComposableLambdaFactory(25);
        contentSlot27 =
                new p1.d_2(lambda, false, -1846660506);
    }

    public static final p1.d_2 contentSlot28;

    static {
        IndexedComposableLambda lambda =
                new IndexedComposableLambda(7);
        contentSlot28 =
                new p1.d_2(lambda, false, -661145402);
    }

    public static final p1.d_2 contentSlot29;

    static {
        IndexedComposableLambda lambda =
                new IndexedComposableLambda(8);
        contentSlot29 =
                new p1.d_2(lambda, false, -1113422563);
    }

    public static final p1.d_2 contentSlot30;

    static {
        IndexedComposableLambda lambda =
                new IndexedComposableLambda(10);
        contentSlot30 =
                new p1.d_2(lambda, false, 1767216677);
    }

    public static final p1.d_2 contentSlot31;

    static {
        ComposableLambdaFactory lambda =
                new ComposableLambdaFactory(26);
        contentSlot31 =
                new p1.d_2(lambda, false, -470693625);
    }

    public static final p1.d_2 contentSlot32;

    static {
        IndexedComposableLambda lambda =
                new IndexedComposableLambda(11);
        contentSlot32 =
                new p1.d_2(lambda, false, -2101264077);
    }

    public static final p1.d_2 contentSlot33;

    static {
        IndexedComposableLambda lambda =
                new IndexedComposableLambda(12);
        // This is the last assignment in the class. Once this block ends, class initialization is
        // complete and every contentSlotN is non-null.
        contentSlot33 =
                new p1.d_2(lambda, false, 37575796);
    }

    /**
     * Passes composer and changed through unchanged and returns what the private body returns,
     * which is always Unit.INSTANCE. The public methods are not declared in field order, so find
     * each one by its number, not by its position.
     */
    public static Unit invokeContentSlot28(Composer composer, int changed) {
        return lambda__661145402$lambda$28(composer, changed);
    }

    /**
     * In the three-argument form the b2_2 scope comes first, then the Composer, then changed, the
     * same order the private body declares.
     */
    public static Unit invokeContentSlot27(b2_2 scope, Composer composer, int changed) {
        return lambda__1846660506$lambda$27(scope, composer, changed);
    }

    public static Unit invokeContentSlot22(Composer composer, int changed) {
        return lambda__699106370$lambda$22(composer, changed);
    }

    public static Unit invokeContentSlot17(b2_2 scope, Composer composer, int changed) {
        return lambda__1276513184$lambda$17(scope, composer, changed);
    }

    public static Unit invokeContentSlot8(Composer composer, int changed) {
        return lambda_575301698$lambda$8(composer, changed);
    }

    public static Unit invokeContentSlot26(Composer composer, int changed) {
        return lambda__780193532$lambda$26(composer, changed);
    }

    public static Unit invokeContentSlot24(Composer composer, int changed) {
        return lambda__1230986050$lambda$24(composer, changed);
    }

    public static Unit invokeContentSlot10(Composer composer, int changed) {
        return lambda__684072357$lambda$10(composer, changed);
    }

    /**
     * Reaches lambda__944449303$lambda$0, the body tied to contentSlot0 through the shared
     * constant.
     */
    public static Unit invokeContentSlot0(Composer composer, int changed) {
        return lambda__944449303$lambda$0(composer, changed);
    }

    public static Unit invokeContentSlot4(Composer composer, int changed) {
        return lambda_2094288676$lambda$4(composer, changed);
    }

    public static Unit invokeContentSlot13(b2_2 scope, Composer composer, int changed) {
        return lambda_968008621$lambda$13(scope, composer, changed);
    }

    public static Unit invokeContentSlot6(Composer composer, int changed) {
        return lambda_1866429650$lambda$6(composer, changed);
    }

    public static Unit invokeContentSlot14(Composer composer, int changed) {
        return lambda_1152131198$lambda$14(composer, changed);
    }

    public static Unit invokeContentSlot29(Composer composer, int changed) {
        return lambda__1113422563$lambda$29(composer, changed);
    }

    public static Unit invokeContentSlot3(b2_2 scope, Composer composer, int changed) {
        return lambda__1270442071$lambda$3(scope, composer, changed);
    }

    public static Unit invokeContentSlot33(Composer composer, int changed) {
        return lambda_37575796$lambda$33(composer, changed);
    }

    public static Unit invokeContentSlot20(Composer composer, int changed) {
        return lambda__790317886$lambda$20(composer, changed);
    }

    public static Unit invokeContentSlot30(Composer composer, int changed) {
        return lambda_1767216677$lambda$30(composer, changed);
    }

    public static Unit invokeContentSlot16(Composer composer, int changed) {
        return lambda__229000834$lambda$16(composer, changed);
    }

    public static Unit invokeContentSlot21(Composer composer, int changed) {
        return lambda__1926007989$lambda$21(composer, changed);
    }

    /**
     * Body for contentSlot19. Like every three-argument body here, it tests bits 0 and 4 of
     * changed rather than bits 0 and 1.
     */
    private static final Unit lambda_1113419554$lambda$19(b2_2 scope,
            Composer composer, int changed) {
        // 0x11 is 17, so only bits 0 and 4 survive the mask. changed = 16 gives 16 and a false
        // flag. changed = 17 gives 17 and changed = 0 gives 0, both true. Higher bits such as 32
        // are ignored.
        boolean parametersChanged = (changed & 0x11) != 16;
        // forceFlag is bit 0 alone, so it is 0 or 1. A false flag above means changed & 0x11 is
        // exactly 16, which needs bit 0 to be 0, so Q never receives forceFlag 1 together with
        // false.
        int forceFlag = changed & 1;
        // The cast throws ClassCastException if the Composer passed in is not a ComposerImpl.
        // Callers must pass that concrete type.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Q is called on every invocation, with forceFlag first and the boolean second. Only a
        // false result leads to T; a true result ends the method with no further calls.
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        // Both branches reach this return, so the result never depends on what Q returned.
        return Unit.INSTANCE;
    }

    /**
     * Body for contentSlot14. Mask 3 keeps bits 0 and 1: changed = 2 or 6 yields 2 and a false
     * flag, while 0, 1, 3 or 7 yield a true flag.
     */
    private static final Unit lambda_1152131198$lambda$14(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        // With mask 3, a false flag means changed & 3 is exactly 2, so bit 0, and with it
        // forceFlag, is 0 in that case.
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps as the contentSlot19 body. For changed = 18, 18 & 17 is 16, the flag is false and
     * forceFlag is 0, so Q receives (0, false).
     */
    private static final Unit lambda_1702484764$lambda$23(b2_2 scope,
            Composer composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    /**
     * For changed = 7, 7 & 3 is 3, not 2, so the flag is true and forceFlag is 1, and Q receives
     * (1, true).
     */
    private static final Unit lambda_1767216677$lambda$30(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    /**
     * For changed = 10, 10 & 3 is 2, which gives a false flag and forceFlag 0. Whether T then runs
     * depends only on what Q returns.
     */
    private static final Unit lambda_1866429650$lambda$6(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    /**
     * For changed = 33, 33 & 17 is 1, so the flag is true and forceFlag is 1.
     */
    private static final Unit lambda_1921811868$lambda$25(b2_2 scope,
            Composer composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    /**
     * For changed = 4, 4 & 3 is 0, so the flag is true while forceFlag is 0. A true flag does not
     * mean bit 0 is set.
     */
    private static final Unit lambda_2094288676$lambda$4(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    /**
     * For changed = 0, 0 & 17 is 0, which differs from 16, so the flag is true with forceFlag 0.
     */
    private static final Unit lambda_2136598717$lambda$11(b2_2 scope,
            Composer composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for contentSlot33, the last field assigned during class initialization. It is reached
     * from invokeContentSlot33.
     */
    private static final Unit lambda_37575796$lambda$33(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for contentSlot8, reached from invokeContentSlot8. For changed = 14, 14 & 3 is 2, so
     * the flag is false.
     */
    private static final Unit lambda_575301698$lambda$8(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    /**
     * Its only caller in this class is invokeContentSlot2, declared after all the private bodies.
     */
    private static final Unit lambda_657782987$lambda$2(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for contentSlot1, the first field built from ComposableLambdaFactory. For changed = 48,
     * 48 & 17 is 16, so the flag is false and forceFlag is 0.
     */
    private static final Unit lambda_917296843$lambda$1(b2_2 scope,
            Composer composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    /**
     * contentSlot13 is built from ScopedComposableLambda, yet this body matches the
     * ComposableLambdaFactory bodies step for step. The wrapper class does not change the bit
     * test.
     */
    private static final Unit lambda_968008621$lambda$13(b2_2 scope,
            Composer composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    /**
     * For changed = 5, 5 & 3 is 1, so the flag is true and forceFlag is 1.
     */
    private static final Unit lambda__1113422563$lambda$29(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1230986050$lambda$24(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for contentSlot3. For changed = 19, 19 & 17 is 17, so the flag is true and forceFlag is
     * 1.
     */
    private static final Unit lambda__1270442071$lambda$3(b2_2 scope,
            Composer composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1276513184$lambda$17(b2_2 scope,
            Composer composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1342205566$lambda$5(b2_2 scope,
            Composer composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for contentSlot12, built from IndexedComposableLambda index 16, so it takes no scope
     * and tests mask 3.
     */
    private static final Unit lambda__1609649717$lambda$12(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1707954976$lambda$15(b2_2 scope,
            Composer composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1846660506$lambda$27(b2_2 scope,
            Composer composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for contentSlot18. For changed = 3, the mask keeps 3, the flag is true and forceFlag is
     * 1.
     */
    private static final Unit lambda__185842620$lambda$18(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1926007989$lambda$21(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__2101264077$lambda$32(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__229000834$lambda$16(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__470693625$lambda$31(b2_2 scope,
            Composer composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for contentSlot7, built from ScopedComposableLambda index 0. It follows the same mask
     * 0x11 rule as the other three-argument bodies.
     */
    private static final Unit lambda__541682128$lambda$7(b2_2 scope,
            Composer composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__643931612$lambda$9(b2_2 scope,
            Composer composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for contentSlot28, reached from invokeContentSlot28, the first public method declared
     * in the class.
     */
    private static final Unit lambda__661145402$lambda$28(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__684072357$lambda$10(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    /**
     * For changed = 6, 6 & 3 is 2, so the flag is false and forceFlag is 0, the only pairing in
     * which the flag is false.
     */
    private static final Unit lambda__699106370$lambda$22(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__780193532$lambda$26(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__790317886$lambda$20(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for contentSlot0, the first field built. Its steps do not differ from the other
     * two-argument bodies.
     */
    private static final Unit lambda__944449303$lambda$0(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.Q(forceFlag, parametersChanged)) {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    /**
     * invokeContentSlot9 and the public methods after it are declared below the private bodies.
     * Together with those above, every field from contentSlot0 to contentSlot33 has exactly one
     * invokeContentSlotN.
     */
    public static Unit invokeContentSlot9(b2_2 scope, Composer composer, int changed) {
        return lambda__643931612$lambda$9(scope, composer, changed);
    }

    public static Unit invokeContentSlot2(Composer composer, int changed) {
        return lambda_657782987$lambda$2(composer, changed);
    }

    public static Unit invokeContentSlot18(Composer composer, int changed) {
        return lambda__185842620$lambda$18(composer, changed);
    }

    public static Unit invokeContentSlot7(b2_2 scope, Composer composer, int changed) {
        return lambda__541682128$lambda$7(scope, composer, changed);
    }

    public static Unit invokeContentSlot5(b2_2 scope, Composer composer, int changed) {
        return lambda__1342205566$lambda$5(scope, composer, changed);
    }

    public static Unit invokeContentSlot15(b2_2 scope, Composer composer, int changed) {
        return lambda__1707954976$lambda$15(scope, composer, changed);
    }

    public static Unit invokeContentSlot31(b2_2 scope, Composer composer, int changed) {
        return lambda__470693625$lambda$31(scope, composer, changed);
    }

    /**
     * Forwards to the contentSlot19 body, whose field uses ComposableLambdaFactory index 21, so a
     * b2_2 scope comes first.
     */
    public static Unit invokeContentSlot19(b2_2 scope, Composer composer, int changed) {
        return lambda_1113419554$lambda$19(scope, composer, changed);
    }

    public static Unit invokeContentSlot25(b2_2 scope, Composer composer, int changed) {
        return lambda_1921811868$lambda$25(scope, composer, changed);
    }

    public static Unit invokeContentSlot23(b2_2 scope, Composer composer, int changed) {
        return lambda_1702484764$lambda$23(scope, composer, changed);
    }

    public static Unit invokeContentSlot32(Composer composer, int changed) {
        return lambda__2101264077$lambda$32(composer, changed);
    }

    public static Unit invokeContentSlot1(b2_2 scope, Composer composer, int changed) {
        return lambda_917296843$lambda$1(scope, composer, changed);
    }

    public static Unit invokeContentSlot12(Composer composer, int changed) {
        return lambda__1609649717$lambda$12(composer, changed);
    }

    /**
     * contentSlot11 uses ComposableLambdaFactory index 29, the highest of that range, so this last
     * forwarder takes a b2_2 scope as well.
     */
    public static Unit invokeContentSlot11(b2_2 scope, Composer composer, int changed) {
        return lambda_2136598717$lambda$11(scope, composer, changed);
    }
}
