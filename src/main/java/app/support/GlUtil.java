/*
 * GLES 2.0 helpers for drawing a textured quad. createProgram compiles and links a fixed shader
 * pair through compileShader, loadTexture uploads a bitmap into a texture, and checkGlError turns
 * a pending GL error into an exception. Every method issues GL calls, so each needs a current GL
 * context on the calling thread. On failure they either return 0, when an object could not be
 * created, or throw a RuntimeException.
 */
package app.support;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import app.core.DrmKeysConsumer;
import app.media.ts.TsExtractorFactory;

public final class GlUtil {

	public static int program;
	
	public static void checkGlError() {
        // Reads one pending error flag, which glGetError also clears; createProgram calls this
        // after each attach.
        int err = GLES20.glGetError();
        if (err != 0) {
        	throw new RuntimeException(DrmKeysConsumer.intToString(err, "glAttachShader: glError "));
        }
    }

	public static int createProgram() {
		// In the vertex stage, each position is multiplied by uMVPMatrix and the texture
		// coordinate is passed through unchanged.
		int vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, ""
        		+ "uniform   mat4 uMVPMatrix;"
                + "attribute vec4 vPosition;"
                + "attribute vec2 a_texCoord;"
                + "varying   vec2 v_texCoord;"
                + "void main() {"
                + "  gl_Position = uMVPMatrix * vPosition;"
                + "  v_texCoord = a_texCoord;"
                + "}");
        // A zero name means the shader object could not be created; compile errors throw inside
        // compileShader instead.
        if (vertexShader == 0) {
            return 0;
        }

        // The fragment stage samples s_texture and adds the uniform factor to red, green and blue,
        // leaving alpha alone. A factor of 0.1 lifts a texel of 0.5 to 0.6, and a negative factor
        // darkens.
        int fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, ""
        		+ "precision mediump float;"
                + "varying vec2       v_texCoord;"
                + "uniform sampler2D  s_texture;"
                + "uniform float      factor;"
                + "void main() {"
                + "  vec4 tex = texture2D ( s_texture, v_texCoord );"
                + "  gl_FragColor = vec4(tex.r + factor, tex.g + factor, tex.b + factor, tex.a);"
                + "}");
        if (fragmentShader == 0) {
            return 0;
        }

        int program = GLES20.glCreateProgram();
        // When glCreateProgram returns 0, that 0 is returned without attaching anything.
        if (program != 0) {
            GLES20.glAttachShader(program, vertexShader);
            checkGlError();
            GLES20.glAttachShader(program, fragmentShader);
            checkGlError();
            GLES20.glLinkProgram(program);
            int[] linkStatus = new int[1];
            GLES20.glGetProgramiv(program, 35714, linkStatus, 0);
            // Any queried value other than 1 is treated as a link failure. The log is read before
            // the program is deleted, because it is gone afterwards.
            if (linkStatus[0] != 1) {
                String infoLog = GLES20.glGetProgramInfoLog(program);
                GLES20.glDeleteProgram(program);
                throw new RuntimeException(TsExtractorFactory.concat("Could not link program: ", infoLog));
            }
        }
        return program;
	}
	
	/**
	 * Uploads the bitmap into a new 2D texture, bound on texture unit 0, and returns its name.
	 * Without a bitmap the texture is created and bound but left empty.
	 */
	public static int loadTexture(Bitmap bitmap) {
		int[] textures = new int[1];
		GLES20.glGenTextures(1, textures, 0);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
		// Linear filtering without mipmaps and clamp-to-edge wrapping let GLES 2.0 sample bitmaps
		// whose sides are not powers of two.
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
		if (bitmap != null) {
			// Only level 0 is filled, using the bitmap's own format and type.
			GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
		}
		return textures[0];
	}

	public static int compileShader(int shaderType, String source) {
        int shader = GLES20.glCreateShader(shaderType);
        // A zero name from glCreateShader is returned as is. A compile failure deletes the shader
        // and throws with the shader type and info log.
        if (shader != 0) {
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            int[] compiled = new int[1];
            GLES20.glGetShaderiv(shader, 35713, compiled, 0);
            if (compiled[0] == 0) {
                String infoLog = GLES20.glGetShaderInfoLog(shader);
                GLES20.glDeleteShader(shader);
                throw new RuntimeException("Could not compile shader " + shaderType + ":" + infoLog);
            }
        }
        return shader;
    }
}
