package app.chat.ui;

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

    public MultiViewModelFactory(Object input, int kind) {
        this.kind = kind;
        this.source = input;
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        switch (this.kind) {
            // Serves InboxViewModel, or any supertype of it, built from the repository held in
            // source.
            case 0:
                if (modelClass.isAssignableFrom(InboxViewModel.class)) {
                    return new InboxViewModel((FirestoreRepository) this.source);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            default:
                // The extras are wrapped in a holder that is handed to the returned RetainedComponentViewModel.
                RetainedComponentViewModel holderModel = new RetainedComponentViewModel();
                PathStack extrasHolder = holderModel.getPathStack();
                extrasHolder.setExtras(extras);
                return holderModel;
        }
    }
}
