/*
 * Tagged runnable that asks SyncedRestClient to execute its pending requests and keeps any
 * exception from leaving run.
 */
package com.talderex.book.reader.task;

import com.talderex.book.reader.executor.TaggedRunnable;
import com.talderex.book.reader.helper.Logger;
import com.talderex.book.reader.network.client.SyncedRestClient;
import com.talderex.book.reader.network.exception.RestException;

public class ConsumeSyncedRequestTask extends TaggedRunnable {

    public ConsumeSyncedRequestTask(Object tag) {
        super(tag);
    }

    @Override
    public void run() {
        try {
            Logger.d("run ConsumeSyncedRequestTask");
            SyncedRestClient.executePendingRequestsForAll();
        }catch (Exception e){
            // A RestException ends the task silently; any other exception has its stack trace
            // printed, and neither is rethrown.
            if (e instanceof RestException) {
                // RestExceptions are not printed
                return;
            }
            e.printStackTrace();
        }
    }
}
