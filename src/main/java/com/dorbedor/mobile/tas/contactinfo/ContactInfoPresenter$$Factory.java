/*
 * Toothpick factory that builds a ContactInfoPresenter and then injects its fields from the
 * passed-in scope. Because neither annotation flag is set, each request yields a new presenter.
 */
package com.dorbedor.mobile.tas.contactinfo;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ContactInfoPresenter$$Factory implements Factory<ContactInfoPresenter> {
  private MemberInjector<ContactInfoPresenter> memberInjector = new ContactInfoPresenter$$MemberInjector();

  @Override public ContactInfoPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ContactInfoPresenter contactInfoPresenter = new ContactInfoPresenter();
    // The constructor has already injected from the states scope, so this second pass overwrites
    // the same six fields from the requesting scope.
    memberInjector.inject(contactInfoPresenter, targetScope);
    return contactInfoPresenter;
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
