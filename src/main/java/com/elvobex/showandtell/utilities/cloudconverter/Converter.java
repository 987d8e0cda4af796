/*
 * Holds the form fields CloudConverter sends in its convert request. The defaults give output
 * "jpg", input "upload", a fixed API key, and wait true with download false. Builder fills
 * inputformat, file and filename from the path to upload. Fields without setters, such as apikey,
 * wait and download, keep these values, so every request sends them unchanged.
 */
package com.elvobex.showandtell.utilities.cloudconverter;

public class Converter {

    private String apikey = "YOUR_CLOUDCONVERT_API_KEY";
    private String inputformat;
    private String outputformat = "jpg";
    private String input = "upload";
    private String file;
    private String filename;
    /**
     * Gson serializes this object in getPostConvertOptionsParams to build the "converteroptions"
     * field.
     */
    private ConverterOptions converteroptions = new ConverterOptions();
    private boolean wait = true;
    private boolean download = false;

    public void setFile(String file) {
        this.file = file;
    }

    public String getFile() {
        return file;
    }

    public String getApikey() {
        return apikey;
    }

    public void setInputformat(String inputformat) {
        this.inputformat = inputformat;
    }

    public String getInputformat() {
        return inputformat;
    }

    public void setOutputformat(String outputformat) {
        this.outputformat = outputformat;
    }

    public String getOutputformat() {
        return outputformat;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public String getInput() {
        return input;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFilename() {
        return filename;
    }

    public void setConverterOptions(ConverterOptions converteroptions) {
        this.converteroptions = converteroptions;
    }

    public ConverterOptions getConverterOptions() {
        return converteroptions;
    }

    public boolean getWait() {
        return wait;
    }

    public boolean getDownload() {
        return download;
    }
}
