// Stand-in for Fotoapparat (camera library, not served by any registry): receives preview frames.
package io.fotoapparat.preview;

public interface FrameProcessor {
    void process(Frame frame);

    /**
     * An NV21 preview image of width x height pixels, turned by rotation degrees.
     */
    class Frame {
        public final int width, height, rotation;
        public final byte[] image;

        public Frame(int width, int height, byte[] image, int rotation) {
            this.width = width;
            this.height = height;
            this.image = image;
            this.rotation = rotation;
        }
    }
}
