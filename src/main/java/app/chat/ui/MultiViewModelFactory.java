package app.chat.ui;

import S4.H0;

import U1.S;
import U1.Y_2;
import U1.a0_2;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.io.Closeable;

import app.data.remote.FirestoreRepository;

import di.AppGraph;
import di.RetainedGraphBuilder;
import di.ViewModelGraph;

// kind 0: inbox view model, 1: Hilt view model lookup, otherwise: the retained component holder of an activity.
public final class MultiViewModelFactory implements a0_2 {
    public final int kind;
    public final Object source;

    public MultiViewModelFactory(Object input, int kind) {
        this.kind = kind;
        this.source = input;
    }

    @Override
    public final Y_2 c(Class modelClass, W1.c_2 extras) {
        m6.e_2 exit;
        switch (this.kind) {
            // Serves InboxViewModel, or any supertype of it, built from the repository held in
            // source.
            case 0:
                if (modelClass.isAssignableFrom(InboxViewModel.class)) {
                    return new InboxViewModel((FirestoreRepository) this.source);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            case 1:
                // exit is created before the view model so that its a method can be registered as
                // a closeable on it.
                exit = new m6.e_2();
                S.c(extras);
                ViewModelGraph component = new ViewModelGraph();
                ((m6.c_2) androidx.work.D_2.w(m6.c_2.class, component)).getClass();
                // Either a plain provider or an assisted entry with a creation callback must
                // apply. Each other combination throws.
                p6.b_2 provider = (p6.b_2) H0.u.get(modelClass);
                H4.e_2 callbackKey = m6.d_2.c;
                O6.c_2 creationCallback = (O6.c_2) extras.a.get(callbackKey);
                ((m6.c_2) androidx.work.D_2.w(m6.c_2.class, component)).getClass();
                Object obj = H0.u.get(modelClass);
                Y_2 viewModel = null;
                // Without an assisted entry, a creation callback is an error and a provider is
                // required.
                if (obj == null) {
                    if (creationCallback != null) {
                        throw new IllegalStateException("Found creation callback but class " + modelClass.getName() + " does not have an assisted factory specified in @HiltViewModel.");
                    }
                    if (provider == null) {
                        throw new IllegalStateException("Expected the @HiltViewModel-annotated class " + modelClass.getName() + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                    }
                    viewModel = (Y_2) provider.get();
                } else {
                    if (provider != null) {
                        throw new AssertionError("Found the @HiltViewModel-annotated class " + modelClass.getName() + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                    }
                    if (creationCallback == null) {
                        throw new IllegalStateException("Found @HiltViewModel-annotated class " + modelClass.getName() + " using @AssistedInject but no creation callback was provided in CreationExtras.");
                    }
                    // The callback receives the assisted entry and returns the view model.
                    viewModel = (Y_2) creationCallback.invoke(obj);
                }
                Closeable closeable = exit::a;
                viewModel.getClass();
                Y1.c_2 impl = viewModel.a;
                // If impl.d is already set, the closeable goes straight to Y1.c_2.a. Otherwise it
                // is added to impl.c while holding impl.a.
                if (impl != null) {
                    if (impl.d) {
                        Y1.c_2.a(closeable);
                    } else {
                        synchronized (impl.a) {
                            impl.c.add(closeable);
                        }
                    }
                }
                return viewModel;
            default:
                // The extras are wrapped in a holder that is handed to the returned n6.d_2.
                j.K_2 extrasHolder = new j.K_2();
                extrasHolder.a = extras;
                Context applicationContext = ((d.l) this.source).getApplicationContext();
                Application application = applicationContext instanceof Application ? (Application) applicationContext : null;
                // The application context may be wrapped. This walks base contexts until it finds
                // an Application or reaches something that is not a ContextWrapper, and throws if
                // none is found.
                if (application == null) {
                    Context next = applicationContext;
                    while (true) {
                        if (!(next instanceof ContextWrapper)) {
                            break;
                        }
                        Context baseContext = ((ContextWrapper) next).getBaseContext();
                        if (baseContext instanceof Application) {
                            application = (Application) baseContext;
                            break;
                        }
                        next = baseContext;
                    }
                }
                if (application == null) {
                    throw new IllegalStateException("Could not find an Application in the given context: " + applicationContext);
                }
                // The graph comes from the Application, so each retained builder starts from the
                // app-wide graph.
                AppGraph appGraph = ((AppGraph) (n6.c_2) androidx.work.D_2.w(n6.c_2.class, application)).appGraph;
                return new n6.d_2(new RetainedGraphBuilder(appGraph), extrasHolder);
        }
    }
}
