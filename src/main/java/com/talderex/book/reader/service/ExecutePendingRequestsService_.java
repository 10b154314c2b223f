/*
 * Supplies an intent builder aimed at ExecutePendingRequestsService_. intent(context) returns a
 * ServiceIntentBuilder bound to this class, and the caller then uses the builder's inherited
 * methods to start the service.
 */
package com.talderex.book.reader.service;

import android.content.Context;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public final class ExecutePendingRequestsService_
    extends ExecutePendingRequestsService
{


    public static ExecutePendingRequestsService_.IntentBuilder_ intent(Context context) {
        return new ExecutePendingRequestsService_.IntentBuilder_(context);
    }

    public static class IntentBuilder_
        extends ServiceIntentBuilder<ExecutePendingRequestsService_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, ExecutePendingRequestsService_.class);
        }

    }

}
