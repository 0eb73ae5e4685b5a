// Stand-in for ML Kit's BarcodeScanner (ML Kit decodes with a native library that cannot load on
// this JVM): finds the codes in an image with zxing.
package com.google.mlkit.vision.barcode;

import android.graphics.Matrix;
import android.media.Image;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.interfaces.Detector;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import com.google.zxing.multi.MultipleBarcodeReader;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.MultiFormatReader;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BarcodeScanner implements Detector<List<Barcode>> {
    private boolean closed;

    BarcodeScanner() {
    }

    public Task<List<Barcode>> process(InputImage image) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("This detector is already closed!"));
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.getLuminance(),
                image.getWidth(), image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        // Every code found, each text once: zxing's QR reader for several codes, then its readers
        // of all formats over the image's parts (each misses codes the other finds), and for a
        // code that fills the whole image, the reader of a lone code.
        Map<String, Result> found = new LinkedHashMap<>();
        for (MultipleBarcodeReader reader : new MultipleBarcodeReader[] {
                new QRCodeMultiReader(), new GenericMultipleBarcodeReader(new MultiFormatReader())}) {
            try {
                for (Result result : reader.decodeMultiple(bitmap, hints)) found.putIfAbsent(result.getText(), result);
            } catch (NotFoundException e) {
                // none found by this reader
            }
        }
        if (found.isEmpty()) {
            hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
            try {
                Result result = new QRCodeReader().decode(bitmap, hints);
                found.put(result.getText(), result);
            } catch (ReaderException e) {
                // no code in the image: an empty list, as ML Kit gives
            }
        }
        List<Barcode> barcodes = new ArrayList<>();
        for (Result result : found.values()) {
            barcodes.add(new Barcode(result.getText(),
                    result.getBarcodeFormat() == BarcodeFormat.QR_CODE ? Barcode.FORMAT_QR_CODE : Barcode.FORMAT_UNKNOWN));
        }
        return Tasks.forResult(barcodes);
    }

    @Override
    public Task<List<Barcode>> process(Image image, int rotationDegrees, Matrix transformationMatrix) {
        return process(InputImage.fromMediaImage(image, rotationDegrees));
    }

    @Override
    public int getDetectorType() {
        return TYPE_BARCODE_SCANNING;
    }

    @Override
    public void close() {
        closed = true;
    }
}
