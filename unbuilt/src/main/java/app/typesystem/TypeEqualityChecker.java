/*
 * Declares a single two-argument equality test over k0_2 values.
 */
package app.typesystem;

import kotlin.reflect.jvm.internal.impl.types.k0_2;

public interface TypeEqualityChecker {
    boolean areEqual(k0_2 first, k0_2 second);
}
