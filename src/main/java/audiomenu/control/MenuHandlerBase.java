package audiomenu.control;

/**
 * Base class for menu handlers. The subclass casts target to the controller type it passed in.
 */
public abstract class MenuHandlerBase {
    protected Object target;

    public MenuHandlerBase(Object target) {
        this.target = target;
        // init() runs inside this constructor, so an override runs before the subclass's own
        // fields are initialised.
        init();
    }

    protected void init() {

    }
}
