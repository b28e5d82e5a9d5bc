/*
 * Makes a FeedbackRequest from an int and four values taken from the stored bundle.
 */
package app.feedback;

public final class MessageBundleBuilder {
    public final com.google.firebase.messaging.t_2 bundle;

    public MessageBundleBuilder(com.google.firebase.messaging.t_2 bundle) {
        this.bundle = bundle;
    }

    public final requests.FeedbackRequest create(int i) {
        com.google.firebase.messaging.t_2 bundle = this.bundle;
        // Fields a, b and c are cast to Provider and have get called on each create. Field d is
        // cast to InstanceFactory and its instance is read directly.
        ClientSettings settings = (ClientSettings) ((inject.Provider) bundle.a).get();
        String firstValue = (String) ((inject.Provider) bundle.b).get();
        String secondValue = (String) ((inject.Provider) bundle.c).get();
        String thirdValue = (String) ((inject.InstanceFactory) bundle.d).instance;
        // The int argument is passed through unchanged as the request's first argument.
        return new requests.FeedbackRequest(i, settings, firstValue, secondValue, thirdValue);
    }
}
