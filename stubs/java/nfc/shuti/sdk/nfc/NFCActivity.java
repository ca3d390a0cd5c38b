// Stand-in for the NFC reader of the SDK's optional NFC module (nfc.shuti.sdk, not part of this code): reading a document's chip is a device flow, so this activity reads no chip; it answers with the chip data the run names (system property nfc.chip: a JSON file), or with none, as when the user skips the reading.
package nfc.shuti.sdk.nfc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import org.json.JSONException;
import org.json.JSONObject;

public class NFCActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String chip = System.getProperty("nfc.chip");
        String keyData = "";
        if (chip != null) {
            try {
                JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(chip)), StandardCharsets.UTF_8));
                // The chip's face photo (an image file beside the chip file) is handed over as a
                // file of its Base64 text, which the SDK reads and deletes.
                String face = data.optString("ekyc_proof_face");
                if (!face.isEmpty()) {
                    Path photo = Paths.get(chip).toAbsolutePath().resolveSibling(face);
                    File text = File.createTempFile("ekyc_proof_face", ".txt", getCacheDir());
                    Files.write(text.toPath(), Base64.getEncoder().encode(Files.readAllBytes(photo)));
                    data.put("ekyc_proof_face", text.getPath());
                }
                keyData = data.toString();
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("NFC stand-in: can't read " + chip, e);
            }
        }
        setResult(RESULT_OK, new Intent().putExtra("key_data", keyData));
        finish();
    }
}
