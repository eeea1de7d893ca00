package listener;

import callback.ValueCallback;

/**
 * Forwards ints, which are error codes, to the delegate's onError and drops them when it is null.
 * Subclasses must handle onBytes.
 */
public abstract class ForwardingListener implements DataListener{
    private ValueCallback delegate;
    protected ForwardingListener(ValueCallback delegate){
        this.delegate=delegate;
    }
    @Override
    public void onInt(int value){
        if(delegate!=null){
            delegate.onError(value);
        }
    }
}
