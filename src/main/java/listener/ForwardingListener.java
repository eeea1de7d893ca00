package listener;

import callback.ValueCallback;

/**
 * Forwards ints to the delegate and drops them when it is null. Subclasses must handle onBytes.
 */
public abstract class ForwardingListener implements DataListener{
    private ValueCallback delegate;
    protected ForwardingListener(ValueCallback delegate){
        this.delegate=delegate;
    }
    @Override
    public void onInt(int value){
        if(delegate!=null){
            delegate.onValue(value);
        }
    }
}
