/*
 * Mutable five-part key (scene, level, target, animator, parameter) whose equality and hash cover
 * all parts and allow nulls, so it can index a HashMap by value. Changing a part after the key is
 * in a map changes its hash, which is why the parser stores copies.
 */
package brarovio;

import java.util.Objects;

public class SceneParameterKey {
    private String scene;
    private String level;
    private String target;
    private String animator;
    private String parameter;
    public SceneParameterKey(){}
    /**
     * Sets all five parts at once, in scene, level, target, animator, parameter order; parseScene
     * uses it to snapshot its working key.
     */
    public SceneParameterKey(String s,String l,String t,String a,String p){
        scene=s;
        level=l;
        target=t;
        animator=a;
        parameter=p;
    }
    public String getAnimator() {
        return animator;
    }

    public String getLevel() {
        return level;
    }

    public String getParameter() {
        return parameter;
    }

    public String getScene() {
        return scene;
    }

    public String getTarget() {
        return target;
    }

    @Override
    public boolean equals(Object that){
        if(this==that)return true;
        if(that==null||getClass()!=that.getClass())return false;
        SceneParameterKey other=(SceneParameterKey)that;
        // Fields may be null here; a null part equals only a null part.
        // hashCode tolerates nulls.
        return Objects.equals(scene,other.scene)
                &&Objects.equals(level,other.level)
                &&Objects.equals(target,other.target)
                &&Objects.equals(animator,other.animator)
                &&Objects.equals(parameter,other.parameter);
    }

    public void setAnimator(String animator) {
        this.animator = animator;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }
    /**
     * Hashes the same five fields that equals compares, so equal keys hash alike.
     */
    @Override
    public int hashCode(){
        return Objects.hash(scene,level,target,animator,parameter);
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
