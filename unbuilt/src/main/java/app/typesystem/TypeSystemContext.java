/*
 * Declares the operations a type checker runs over type markers: converting between flexible,
 * rigid and simple forms, reading bounds, supertypes, arguments and parameters, changing
 * nullability, and classifying constructors and types as class, type variable, captured,
 * intersection, nothing, denotable and so on. All methods are abstract, so every answer comes from
 * an implementation. Results come back as several distinct marker types such as a0_2, x0, k0_2 and
 * n0_2, so callers must track which kind each method returns.
 */
package app.typesystem;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.types.a0_2;
import kotlin.reflect.jvm.internal.impl.types.k0_2;
import kotlin.reflect.jvm.internal.impl.types.n0_2;
import kotlin.reflect.jvm.internal.impl.types.x0;

import app.descriptors.SetMap;
import app.sources.ArgumentSource;
import app.typemodel.TypeArgumentMarker;
import app.typemodel.TypeConstructorMarker;
import app.typemodel.TypeInfo;
import app.typemodel.TypeMarker;
import app.typemodel.TypeParameterMarker;

public interface TypeSystemContext {
    a0_2 asFlexibleType(TypeInfo typeInfo);

    /**
     * Returns an l_2, the type lowerBoundIfFlexible accepts, so the two calls can be chained.
     */
    kotlin.reflect.jvm.internal.impl.types.l_2 asRigidType(TypeMarker typeMarker);

    a0_2 asSimpleType(kotlin.reflect.jvm.internal.impl.types.p_2 type);

    TypeArgumentMarker asTypeArgument(TypeMarker typeMarker);

    a0_2 lowerBoundIfFlexible(kotlin.reflect.jvm.internal.impl.types.l_2 type);

    /**
     * Takes a p_2, the type getLowerBound returns, rather than the l_2 its lower-bound counterpart
     * takes.
     */
    a0_2 upperBoundIfFlexible(kotlin.reflect.jvm.internal.impl.types.p_2 type);

    /**
     * Returns a k0_2, whereas getSupertypesOf returns a Collection for the same TypeMarker
     * argument.
     */
    k0_2 getSupertypes(TypeMarker typeMarker);

    /**
     * Returns a k0_2 rather than an int; the overload taking an n0_2 returns int, so the argument
     * type chosen also decides the result type.
     */
    k0_2 getTypeParameterCount(TypeInfo typeInfo);

    /**
     * Returns a raw Collection, so element types are not checked at compile time and callers must
     * cast.
     */
    Collection getUpperBounds2(TypeConstructorMarker typeConstructorMarker);

    n0_2 getArgumentOf(TypeInfo typeInfo, int index);

    kotlin.reflect.jvm.internal.impl.types.p_2 getLowerBound(TypeInfo typeInfo);

    TypeInfo makeDefinitelyNotNull(TypeInfo typeInfo);

    /**
     * Returns an x0 while withNullabilityOf returns an a0_2; neither takes a nullable flag, unlike
     * withMarkedNullability.
     */
    x0 withNullability(TypeInfo typeInfo);

    a0_2 withNullabilityOf(TypeInfo typeInfo);

    kotlin.reflect.jvm.internal.impl.types.o0_2 getConstructorOf(TypeInfo typeInfo);

    int getParameterCount(TypeParameterMarker typeParameterMarker);

    int getArgumentCount(TypeInfo typeInfo);

    n0_2 getParameterAt(TypeParameterMarker typeParameterMarker, int index);

    int getParameterIndex(TypeArgumentMarker typeArgumentMarker);

    TypeParameterMarker getTypeConstructorOf(TypeMarker typeMarker);

    /**
     * Returns a SetMap, the type getVariance and isEqualVariance accept.
     */
    SetMap getArgument(TypeConstructorMarker typeConstructorMarker, int index);

    boolean areEqualTypeConstructors(TypeConstructorMarker typeConstructorMarker, TypeConstructorMarker typeConstructorMarker2);

    boolean isDynamic(TypeInfo typeInfo);

    boolean isUnitType(x0 type);

    boolean isClassTypeConstructor(TypeConstructorMarker typeConstructorMarker);

    boolean isTypeVariable(TypeConstructorMarker typeConstructorMarker);

    boolean isPrimitiveType(TypeArgumentMarker typeArgumentMarker);

    void fixTypeParameter(TypeInfo typeInfo);

    boolean isReifiedTypeParameter(TypeConstructorMarker typeConstructorMarker);

    boolean isInlineClassType(TypeConstructorMarker typeConstructorMarker);

    TypeMarker unwrapCaptured(TypeMarker typeMarker);

    boolean isCapturedType(TypeMarker typeMarker);

    a0_2 lowerBoundOf(TypeMarker typeMarker);

    a0_2 withMarkedNullability(TypeMarker typeMarker, boolean nullable);

    void freeze(TypeMarker typeMarker);

    boolean isMarkedNullable(TypeMarker typeMarker);

    boolean isIntersection(TypeConstructorMarker typeConstructorMarker);

    boolean isDenotable(TypeMarker typeMarker);

    void initializeTypeCheck(TypeMarker typeMarker);

    boolean isRawType(TypeMarker typeMarker);

    boolean isAnyOrNullable(TypeInfo typeInfo);

    CapturedContext getCapturedContext(TypeArgumentMarker typeArgumentMarker);

    CapturedTypeMarker asCapturedType(TypeMarker typeMarker);

    n0_2 getProjectionAt(TypeMarker typeMarker, int index);

    n0_2 getTypeArgumentFrom(ArgumentSource source);

    int getVariance(SetMap setMap);

    boolean isEqualVariance(SetMap setMap, TypeConstructorMarker typeConstructorMarker);

    void setParameter(TypeMarker typeMarker, TypeConstructorMarker typeConstructorMarker);

    int getTypeArgumentsCount(TypeConstructorMarker typeConstructorMarker);

    /**
     * Takes a raw ArrayList, so the element types are not checked at compile time; the result is
     * an x0.
     */
    x0 intersectTypes(ArrayList types);

    x0 makeNullable(n0_2 projection);

    a0_2 asFlexible(TypeInfo typeInfo);

    /**
     * Overload of the TypeInfo version; this one returns an int.
     */
    int getTypeParameterCount(n0_2 projection);

    boolean isStarProjection(TypeConstructorMarker typeConstructorMarker);

    boolean isSameType(TypeMarker typeMarker, TypeMarker typeMarker2);

    boolean isNotNullType(n0_2 projection);

    boolean isNothing(TypeMarker typeMarker);

    boolean isNothingType(TypeArgumentMarker typeArgumentMarker);

    x0 commonSuperType(TypeMarker typeMarker, TypeMarker typeMarker2);

    Collection getSupertypesOf(TypeMarker typeMarker);

    x0 getTypeConstructorAsType(TypeArgumentMarker typeArgumentMarker);

    boolean isOpenType(TypeMarker typeMarker);

    boolean isFinalType(TypeConstructorMarker typeConstructorMarker);
}
