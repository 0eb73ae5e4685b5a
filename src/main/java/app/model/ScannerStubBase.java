/*
 * Abstract BarcodeScannerCreator base that also extends ComposeStateQ, with DEFAULT_FLAGS fixed at
 * 0.
 */
package app.model;

public abstract class ScannerStubBase extends ComposeStateQ implements BarcodeScannerCreator {

   public static final int DEFAULT_FLAGS;


   static {
      DEFAULT_FLAGS = 0;
   }
}
