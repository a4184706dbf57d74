/*
 * Toothpick factory for ContactInfoErrors: each call builds a new instance bound to the caller's
 * scope, with neither the singleton nor the scope flag set.
 */
package com.dorbedor.mobile.tas.contactinfo;

import toothpick.Factory;
import toothpick.Scope;

public final class ContactInfoErrors$$Factory implements Factory<ContactInfoErrors> {
  @Override public ContactInfoErrors createInstance(Scope scope) {
    return new ContactInfoErrors();
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false
    ;
  }

  @Override public boolean hasScopeAnnotation() {
    return false
    ;
  }
}
