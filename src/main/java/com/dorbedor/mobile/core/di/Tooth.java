package com.dorbedor.mobile.core.di;

import android.support.annotation.NonNull;

import toothpick.Toothpick;

/**
 * A wrapper for the {@link Toothpick} API. Used to conveniently inject
 * members which need to use the scopes declared by {@link Scopes}.
 *
 * @see Scopes
 */
public final class Tooth {

    /**
     * Injects the members of a given target instance using a specified scope.
     *
     * @param target The instance that needs to be injected
     * @param name   The name of the scope from which the instances that are
     *               needed for the target instance should be injected
     */
    public static void inject(@NonNull Object target, @NonNull String name) {
        // openScope returns the existing scope with that name or creates it. Only bindings
        // installed on that scope or its parents are visible to the target.
        Toothpick.inject(target, Toothpick.openScope(name));
    }

    /**
     * Injects the members of a given target instance using the root scope.
     *
     * @param target The instance that needs to be injected
     */
    public static void injectRoot(@NonNull Object target) {
        // Root-scope injection sees only the bindings on the root scope itself.
        inject(target, Scopes.SCOPE_ROOT);
    }
}
