package subscriptions;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The subscriptions a screen or view model holds until it goes: dispose ends them all at once.
 */
public class SubscriptionBag {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void add(Disposable disposable) {
        disposables.add(disposable);
    }

    public void dispose() {
        disposables.dispose();
    }
}
