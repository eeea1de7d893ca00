/*
 * Checked exception for every scene parameter load, parse and lookup failure.
 */
package brarovio;

public class BraroVioException extends Exception {
    public BraroVioException(){
        super();
    }
    public BraroVioException(String info){
        super(info);
    }
}
