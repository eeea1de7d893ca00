/*
 * Parses an app's scene xml resource into a map from five-part SceneParameterKey to the raw value
 * string. loadSceneParameters resolves the resource by scene name, parseResource opens the parser
 * and closes it in a finally block, and parseScene walks the start tags as a small state machine.
 * One mutable key has its parts filled in as scene, level, target, animator and parameter tags
 * appear, and it is copied for each stored value.
 */
package brarovio;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class BraroVioUtil {
    public static Map loadSceneParameters(Context context,String sceneName) throws BraroVioException {
        try {
            return parseResource(context,sceneName,context.getResources().getIdentifier(sceneName,"xml",context.getPackageName()));
        } catch (XmlPullParserException | IOException e) {
            // Xml and io errors become the unchecked Resources.NotFoundException, which is also
            // what getXml raises when the scene id is 0.
            throw new Resources.NotFoundException("Can't load animation scene " + sceneName);
        }
    }

    private static Map parseResource(Context context,String sceneName,int parserRes) throws BraroVioException, IOException, XmlPullParserException {
        XmlResourceParser parser=context.getResources().getXml(parserRes);
        try {
            return parseScene(parser,sceneName);
        } finally {
            parser.close();
        }
    }

    private static Map parseScene(XmlPullParser parser,String sceneName) throws BraroVioException, IOException, XmlPullParserException {
        //set loop stop point
        int depth= parser.getDepth();

        Map Parameters=new HashMap();
        SceneParameterKey key=new SceneParameterKey();

        // Starting as "scene" lets a level tag come first even without a scene tag, in which case
        // the key's scene part stays null.
        String lastTag="scene";
        String lastValue="";
        int type;
        // Ends at document end or at an end tag no deeper than the starting depth; text and nested
        // end tags are skipped, so only start tags drive the state.
        while((type=parser.next())!=XmlPullParser.END_DOCUMENT
                &&(type!= XmlPullParser.END_TAG || parser.getDepth()>depth)){
            //filter text tag
            if(type!=XmlPullParser.START_TAG)continue;

            String currTag=parser.getName();
            switch (currTag){
                case "scene":
                    key.setScene(sceneName);
                    break;
                case "level":

                    // Allowed order: level after scene or parameter, target after level or
                    // parameter, animator after target or parameter, parameter after animator or
                    // parameter. So level, target, animator, parameter, parameter, animator,
                    // parameter is valid, but two animators with no parameter between them is not.
                    if(!lastTag.equals("scene")&&!lastTag.equals("parameter"))throw new BraroVioException("parser error, invalid structure");

                    lastValue=readNameAttr(parser);
                    if(lastValue==null)throw new BraroVioException("parser error, lack of level name attr");

                    key.setLevel(lastValue);
                    break;
                case "target":
                    if(!lastTag.equals("level")&&!lastTag.equals("parameter"))throw new BraroVioException("parser error, invalid structure");

                    lastValue=readNameAttr(parser);
                    if(lastValue==null)throw new BraroVioException("parser error, lack of target name attr");

                    key.setTarget(lastValue);
                    break;
                case "animator":
                    if(!lastTag.equals("target")&&!lastTag.equals("parameter"))throw new BraroVioException("parser error, invalid structure");

                    lastValue=readNameAttr(parser);
                    if(lastValue==null)throw new BraroVioException("parser error, lack of animator name attr");

                    key.setAnimator(lastValue);
                    break;
                case "parameter":
                    if(!lastTag.equals("animator")&&!lastTag.equals("parameter"))throw new BraroVioException("parser error, invalid structure");

                    String paraName=readNameAttr(parser);
                    String paraValue=readValueAttr(parser);
                    if(paraName==null||paraValue==null)throw new BraroVioException("parser error, lack of parameter name or value attr");

                    key.setParameter(paraName);
                    // A copy is stored because the working key keeps changing. A repeated
                    // five-part key overwrites the earlier value.
                    Parameters.put(new SceneParameterKey(key.getScene(),key.getLevel(),key.getTarget(),key.getAnimator(),key.getParameter()),paraValue);
                    break;
                default:throw new BraroVioException("parser error, invalid tag");
            }
            lastTag=currTag;
        }

        // The last start tag must be a parameter, so a scene ending in an empty level, target or
        // animator is rejected.
        if(!lastTag.equals("parameter"))throw new BraroVioException("parser error, invalid structure");
        if(Parameters.isEmpty())return null;
        return Parameters;
    }

    private static String readNameAttr(XmlPullParser parser){
        String res = parser.getAttributeValue(null, "name");
        // A missing attribute is only logged here; callers turn the null into BraroVioException.
        if (res == null) {
            Log.e("BraroVioUtil","parser incorrectly, the name attr doesn't exist in this tag " + parser.getName());
        }
        return res;
    }
    private static String readValueAttr(XmlPullParser parser){
        String res = parser.getAttributeValue(null, "val");
        if (res == null) {
            Log.e("BraroVioUtil","parser incorrectly, the val attr doesn't exist in this tag " + parser.getName());
        }
        return res;
    }
}
