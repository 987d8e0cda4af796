package com.elvobex.showandtell.models;

/**
 * Answer of the document conversion service. A finished conversion has step "finished" and an
 * output whose url starts with "//" (the scheme is added by the caller); several pages come back
 * as one zip.
 */
public class PostConverterData {

    private String step;
    private String message;
    private Output output;

    public boolean isSuccess() {
        return "finished".equalsIgnoreCase(step) && output != null;
    }

    public String getMessage() {
        return message;
    }

    public Output getOutput() {
        return output;
    }

    public boolean isZipFile() {
        return output != null && "zip".equalsIgnoreCase(output.ext);
    }

    public static class Output {
        private String url;
        private String ext;

        public String getUrl() {
            return url;
        }
    }
}
