/*
 * Binds each screen state and data holder class to one object created when the module is built.
 * Every presenter or other class injected from this scope gets the same object for a given class.
 * That sharing lets a screen's state outlive a single presenter for as long as the scope exists.
 */
package com.dorbedor.mobile.core.di.module;

import com.dorbedor.mobile.tas.attendeedetail.AttendeeDetailState;
import com.dorbedor.mobile.tas.attendees.AttendeesPaginationState;
import com.dorbedor.mobile.tas.attendees.AttendeesState;
import com.dorbedor.mobile.tas.changepassword.ChangePasswordState;
import com.dorbedor.mobile.tas.connections.ConnectionsState;
import com.dorbedor.mobile.tas.contactinfo.ContactInfoState;
import com.dorbedor.mobile.tas.login.LoginState;
import com.dorbedor.mobile.tas.personalinfo.PersonalInfoData;
import com.dorbedor.mobile.tas.personalinfo.PersonalInfoState;
import com.dorbedor.mobile.tas.profile.ProfileData;
import com.dorbedor.mobile.tas.profile.ProfileState;
import com.dorbedor.mobile.tas.resetpassword.ResetPasswordState;
import com.dorbedor.mobile.tas.sessiondetail.SessionDetailState;
import com.dorbedor.mobile.tas.sessions.SessionsState;
import com.dorbedor.mobile.tas.signup.SignUpData;
import com.dorbedor.mobile.tas.signup.SignUpState;
import com.dorbedor.mobile.tas.speakers.SpeakersState;
import com.dorbedor.mobile.tas.sponsors.SponsorsState;

import toothpick.config.Module;

/**
 * Provides the states used by the presenters and other logical objects.
 */
public class StatesModule extends Module {

    public StatesModule() {
        // Each class is bound to itself, so injectors ask for the concrete type; no interface sits
        // between a state and its users.
        bind(LoginState.class).toInstance(new LoginState());
        bind(ChangePasswordState.class).toInstance(new ChangePasswordState());
        bind(SessionsState.class).toInstance(new SessionsState());
        bind(AttendeesState.class).toInstance(new AttendeesState());
        bind(AttendeesPaginationState.class).toInstance(new AttendeesPaginationState());
        bind(SpeakersState.class).toInstance(new SpeakersState());
        bind(ContactInfoState.class).toInstance(new ContactInfoState());
        bind(SponsorsState.class).toInstance(new SponsorsState());
        // Sign-up, personal info and profile each have a separate data object next to their state
        // object, and both are shared the same way.
        bind(SignUpData.class).toInstance(new SignUpData());
        bind(SignUpState.class).toInstance(new SignUpState());
        bind(PersonalInfoData.class).toInstance(new PersonalInfoData());
        bind(PersonalInfoState.class).toInstance(new PersonalInfoState());
        bind(AttendeeDetailState.class).toInstance(new AttendeeDetailState());
        bind(ProfileState.class).toInstance(new ProfileState());
        bind(ProfileData.class).toInstance(new ProfileData());
        bind(ConnectionsState.class).toInstance(new ConnectionsState());
        bind(ResetPasswordState.class).toInstance(new ResetPasswordState());
        bind(SessionDetailState.class).toInstance(new SessionDetailState());
    }
}
