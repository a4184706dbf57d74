// Stand-in for the app's backend and the push sender, for running and testing the app here.
// A push that the real backend would send through FCM (here: the password reset code).
package backend;

public final class Push {
    public final String token;
    public final String title;
    public final String body;

    public Push(String token, String title, String body) {
        this.token = token;
        this.title = title;
        this.body = body;
    }

    @Override
    public String toString() {
        return "Push{token=" + token + ", title=" + title + ", body=" + body + "}";
    }
}
