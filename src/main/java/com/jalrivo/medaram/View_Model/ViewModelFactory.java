/*
 * Creates ViewModels by reflection. It looks up a public constructor whose first parameter is
 * Application, followed by one String for each id given, and calls it with those values.
 */
package com.jalrivo.medaram.View_Model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Arrays;

/**
 * Builds the ViewModels whose constructors take ids after the Application, such as
 * ServiceViewModel(application, id) and ReportDetailsViewModel(application, rid, month, year).
 */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final Application application;
    private final String[] ids;

    public ViewModelFactory(Application application, String... ids) {
        this.application = application;
        this.ids = ids;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Both arrays get one slot per id plus one. Every type slot is filled with String, then
        // slot 0 is set to Application, so two ids give the types (Application, String, String).
        Class<?>[] types = new Class<?>[ids.length + 1];
        Object[] args = new Object[ids.length + 1];
        Arrays.fill(types, String.class);
        types[0] = Application.class;
        args[0] = application;
        System.arraycopy(ids, 0, args, 1, ids.length);
        try {
            // getConstructor finds only public constructors with exactly these parameter types. A
            // missing match, or a failure inside the constructor, becomes a RuntimeException
            // naming the class.
            return modelClass.getConstructor(types).newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create " + modelClass.getSimpleName(), e);
        }
    }
}
