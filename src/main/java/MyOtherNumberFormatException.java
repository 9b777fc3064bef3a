/**
 * Checked exception whose text puts its own label before MySuperException's text.
 */
public class MyOtherNumberFormatException extends MySuperException { 
   
 public String toString() {
  return "MyOtherNumberFormat-extends MySuperException "
   + "\n\t" + super.toString() + "\n";
 }
}
