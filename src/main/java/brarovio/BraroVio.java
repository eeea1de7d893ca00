/*
 * Reads typed animation-scene parameters in one of two modes fixed at construction. If the scene
 * name resolves to an xml resource in a fixed package, every lookup goes straight to
 * AnimSceneEx.getParameter. Otherwise the app's own scene xml is parsed once into a map keyed by
 * SceneParameterKey, and each lookup fills one shared key and converts the stored string, either
 * directly or by resolving it as a resource reference. Failures at every step surface as
 * BraroVioException.
 */
package brarovio;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.animation.AnimationUtils;

import com.hihonor.android.content.res.AnimSceneEx;

import java.security.InvalidParameterException;
import java.util.Map;

public class BraroVio {
    private Map parameters;
    /**
     * Reused for every read: scene and level are set once in initialize, and only target, animator
     * and parameter are overwritten per call.
     */
    private SceneParameterKey key;
    private boolean resourceMode;
    private Context context;
    private String sceneName;
    /**
     * Mode detection and, outside resource mode, xml parsing happen here, so a missing or
     * malformed scene fails at construction rather than on the first lookup.
     */
    public BraroVio(Context context, String sceneName) throws BraroVioException {
        this.context = context;
        this.sceneName = sceneName;
        initialize();
    }
    private Object readFromParameters(String target,String animator,String parameter,ParamType type) throws BraroVioException {
        // Mutates the shared key, so the containsKey and the later get calls all see the same
        // target, animator and parameter.
        setKeyParts(target,animator,parameter);
        if(!parameters.containsKey(key))throw new BraroVioException("No such parameters.");

        // A value without a colon is a literal parsed by readFromXmlValue; with a colon it is a
        // resource reference. Example: "250" read as TYPE_INT gives 250, while
        // "app:integer/duration" is first turned into a resource id.
        boolean notContainsColon=!((String)parameters.get(key)).contains(":");
        // An interpolator value without a colon still goes to readFromResources, where splitting
        // yields one part and the format check throws.
        if(notContainsColon&&type!=ParamType.TYPE_INTERPOLATOR){
            return readFromXmlValue(type);
        }
        else {
            return readFromResources(type);
        }
    }
    private Object readFromProvider(String target,String animator,String parameter,ParamType type) throws BraroVioException {
        switch (type) {
            case TYPE_STRING:
                return AnimSceneEx.getParameter(context,sceneName,target,animator,parameter,0);
            case TYPE_INT:
                return AnimSceneEx.getParameter(context,sceneName,target,animator,parameter,1);
            case TYPE_FLOAT:
                return AnimSceneEx.getParameter(context,sceneName,target,animator,parameter,2);
            case TYPE_BOOLEAN:
                return AnimSceneEx.getParameter(context,sceneName,target,animator,parameter,3);
            case TYPE_INTERPOLATOR:
                return AnimSceneEx.getParameter(context,sceneName,target,animator,parameter,4);
            default:throw new BraroVioException("Invalid type value");
        }
    }
    private Object readFromResources(ParamType type) throws BraroVioException {
        // getIdentifier returns 0 when nothing matches, so a well-formed reference to a missing
        // resource fails here.
        int resId=resolveResourceId();
        if(resId==0)throw new BraroVioException("get error resId = 0, please check parameter format");
        switch (type){
            case TYPE_STRING:
                try {
                    return context.getResources().getString(resId);
                } catch (Resources.NotFoundException e) {
                    throw new BraroVioException(e.getMessage());
                }
            case TYPE_INT:
                try {
                    int intRet = context.getResources().getInteger(resId);
                    return new Integer(intRet);
                } catch (Resources.NotFoundException e) {
                    throw new BraroVioException(e.getMessage());
                }
            case TYPE_FLOAT:
                try {
                    float floatRet = context.getResources().getFloat(resId);
                    return new Float(floatRet);
                } catch (Resources.NotFoundException | NumberFormatException e) {
                    throw new BraroVioException(e.getMessage());
                }
            case TYPE_BOOLEAN:
                try {
                    return new Boolean(context.getResources().getBoolean(resId));
                } catch (Resources.NotFoundException e) {
                    throw new BraroVioException(e.getMessage());
                }
            case TYPE_INTERPOLATOR:
                try {
                    return AnimationUtils.loadInterpolator(context, resId);
                } catch (Resources.NotFoundException e) {
                    throw new BraroVioException(e.getMessage());
                }
            default:throw new BraroVioException("Invalid type value");
        }
    }
    private Object readFromXmlValue(ParamType type) throws BraroVioException {
        String value=(String) parameters.get(key);
        switch (type){
            case TYPE_STRING:
                return value;
            case TYPE_INT:
                try {
                    // Only a lowercase "0x" prefix is read as hex: "0x1F" becomes parseInt("1F",
                    // 16) = 31, while "0X1F" or "-0x1F" fall to the decimal parse and throw
                    // NumberFormatException.
                    if(value.startsWith("0x")){
                        int intRet=Integer.parseInt(((String) parameters.get(key)).substring(2),16);
                        return new Integer(intRet);
                    }
                    return new Integer((String) parameters.get(key));
                } catch (Resources.NotFoundException e) {
                    throw new BraroVioException(e.getMessage());
                } catch (NumberFormatException e) {
                    throw new BraroVioException("NumberFormatException: " + e.getMessage());
                } catch (ClassCastException e) {
                    throw new BraroVioException("ClassCastException: " + e.getMessage());
                }
            case TYPE_FLOAT:
                try {
                    return new Float((String) parameters.get(key));
                } catch (NumberFormatException e) {
                    throw new BraroVioException("NumberFormatException: " + e.getMessage());
                } catch (ClassCastException e) {
                    throw new BraroVioException("ClassCastException: " + e.getMessage());
                } catch (Resources.NotFoundException e) {
                    throw new BraroVioException(e.getMessage());
                }
            case TYPE_BOOLEAN:
                try {
                    // Only the exact lowercase "true" or "false" pass; strings such as "True" or
                    // "1" throw here, although the Boolean constructor itself would accept them.
                    if (((String)parameters.get(key)).equals("true") || ((String)parameters.get(key)).equals("false")) {
                        return new Boolean((String) parameters.get(key));
                    } else {
                        throw new BraroVioException("parameter is not a boolean value, please check.");
                    }
                } catch (Resources.NotFoundException e) {
                    throw new BraroVioException(e.getMessage());
                }
            default:throw new BraroVioException("Invalid type value");
        }
    }
    private int resolveResourceId() throws BraroVioException {
        // Splits on both ':' and '/', so a reference needs exactly three parts:
        // "app:integer/duration" gives package "app", type "integer", name "duration".
        String[] elements=((String) parameters.get(key)).split("[:/]");
        if(elements==null||elements.length!=3)throw new BraroVioException("Incorrect parameter name.");
        // With resourceMode set, the first part names the package; otherwise it is ignored and the
        // app's own package is searched.
        if(resourceMode)return context.getResources().getIdentifier(elements[2],elements[1],elements[0]);
        else return context.getResources().getIdentifier(elements[2],elements[1],context.getPackageName());
    }
    private void checkResourceMode(){
        try {
            // A non-zero id for sceneName as an xml resource in the fixed package selects provider
            // mode; an InvalidParameterException during the lookup is logged and treated as not
            // found.
            if(context.getResources().getIdentifier(sceneName, "xml", "androidhnext") == 0) {
                resourceMode = false;
            } else {
                resourceMode = true;
            }
        } catch (InvalidParameterException e){
            Log.d("BraroVio", "invalid parameters: " + e.getMessage());
            resourceMode = false;
        }
    }
    private void initialize() throws BraroVioException {
        key = new SceneParameterKey();
        // setKeyParts never touches level, so only parameters declared under a level named "0" can
        // be found.
        key.setLevel("0");
        key.setScene(sceneName);
        try {
            checkResourceMode();
            if(!resourceMode){
                parameters=BraroVioUtil.loadSceneParameters(context,sceneName);
                if(parameters==null)throw new BraroVioException("The parsed xml content is empty!");
            }
        } catch (BraroVioException|Resources.NotFoundException e) {
            throw new BraroVioException(e.getMessage());
        }
    }
    private void setKeyParts(String target,String animator,String parameter){
        key.setTarget(target);
        key.setAnimator(animator);
        key.setParameter(parameter);
    }
    /**
     * In map mode a missing key throws; in provider mode the result is whatever
     * AnimSceneEx.getParameter returns for the numeric code matching the type.
     */
    public Object getParameter(String target,String animator,String parameter,ParamType type) throws BraroVioException {
        if(resourceMode){
            return readFromProvider(target,animator,parameter,type);
        }else{
            return readFromParameters(target,animator,parameter,type);
        }
    }
    public enum ParamType {
        TYPE_STRING(0),
        TYPE_INT(1),
        TYPE_FLOAT(2),
        TYPE_BOOLEAN(3),
        TYPE_INTERPOLATOR(4);
        ParamType(int value){
            this.value=value;
        }
        private int value;
        public int getValue(){return value;}
    }
}
