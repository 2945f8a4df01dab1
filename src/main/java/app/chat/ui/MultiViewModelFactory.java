/*
 * ViewModelProvider factory whose behaviour depends on kind. For kind 0 the source is a
 * FirestoreRepository, and only InboxViewModel or a supertype of it can be requested; any other
 * class throws. For other kinds the source is a ComponentActivity. A new
 * RetainedComponentViewModel receives the creation extras in its path stack, and the activity's
 * Application must be found before that model is returned.
 */
package app.chat.ui;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.data.remote.FirestoreRepository;

import hilt.RetainedComponentViewModel;

import state.PathStack;

// kind 0: inbox view model, otherwise: the retained component holder of an activity.
public final class MultiViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    public final Object source;

    public MultiViewModelFactory(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        switch (this.kind) {
            case 0:
                // isAssignableFrom accepts InboxViewModel itself or any class it extends, such as
                // ViewModel.
                if (modelClass.isAssignableFrom(InboxViewModel.class)) {
                    return new InboxViewModel((FirestoreRepository) this.source);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            default:
                // The extras are wrapped in a holder that is handed to the returned RetainedComponentViewModel.
                RetainedComponentViewModel holderModel = new RetainedComponentViewModel();
                PathStack extrasHolder = holderModel.getPathStack();
                extrasHolder.setExtras(extras);
                Context applicationContext = ((ComponentActivity) this.source).getApplicationContext();
                Application application = applicationContext instanceof Application ? (Application) applicationContext : null;
                // Unwraps ContextWrappers one base context at a time until an Application turns up
                // or a context that is not a wrapper ends the chain.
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
                // Creation fails with IllegalStateException when no Application appears anywhere
                // in the chain.
                if (application == null) {
                    throw new IllegalStateException("Could not find an Application in the given context: " + applicationContext);
                }
                return holderModel;
        }
    }
}
