/*
 * Supplies PersonalInfoErrors to Toothpick by calling its empty constructor on each request; with
 * neither a scope flag nor a singleton flag, every lookup gets a new instance and the scope is
 * used unchanged.
 */
package com.dorbedor.mobile.tas.personalinfo;

import toothpick.Factory;
import toothpick.Scope;

public final class PersonalInfoErrors$$Factory implements Factory<PersonalInfoErrors> {
  @Override public PersonalInfoErrors createInstance(Scope scope) {
    return new PersonalInfoErrors();
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
