/*
 * Holds one template's title and its template text, each with a pass-through getter and setter;
 * both start null.
 */
package in.nortavia.model;

public class TemplatesModel {

    public String title;
    public String templateData;

    public String getTemplateData() {
        return templateData;
    }

    public String getTitle() {
        return title;
    }

    public void setTemplateData(String templateData) {
        this.templateData = templateData;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
