package app.picture;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import buffer.Queue;
import metadata.MetadataBuilder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** A picture metadata block (type, MIME, description, size, colours, data) read from a file. */
public class PictureTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static byte[] block(String mime, String description, byte[] picture, int declaredLength) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(3);
        out.writeInt(mime.length());
        out.write(mime.getBytes(StandardCharsets.US_ASCII));
        byte[] text = description.getBytes(StandardCharsets.UTF_8);
        out.writeInt(text.length);
        out.write(text);
        out.writeInt(640);
        out.writeInt(480);
        out.writeInt(24);
        out.writeInt(0);
        out.writeInt(declaredLength);
        out.write(picture);
        return bytes.toByteArray();
    }

    @Test
    public void aPictureBlockIsReadFieldByFieldAndItsArtworkHandedOn() throws Exception {
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        File file = folder.newFile("cover.bin");
        Files.write(file.toPath(), block("Image/JPEG", "Front cover – été", jpeg, jpeg.length));

        Picture picture = Picture.read(new Queue(Files.readAllBytes(file.toPath())));
        assertEquals(3, picture.pictureType);
        assertEquals("image/jpeg", picture.mimeType);
        assertEquals("Front cover – été", picture.description);
        assertEquals(640, picture.width);
        assertEquals(480, picture.height);
        assertEquals(24, picture.depth);
        assertArrayEquals(jpeg, picture.pictureData);

        MetadataBuilder builder = new MetadataBuilder();
        picture.populate(builder);
        assertArrayEquals(jpeg, builder.artworkData);
        assertEquals(Integer.valueOf(3), builder.artworkDataType);
    }

    @Test
    public void aNegativeDataLengthIsRefused() throws Exception {
        try {
            Picture.read(new Queue(block("image/png", "", new byte[0], -1)));
            fail("a negative length was taken");
        } catch (IllegalArgumentException expected) {
        }
    }
}
