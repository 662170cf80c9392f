/* Stand-in for the host platform: a form's view, with its field values, page cache and the last form it showed. */
package kd.bos.mvc;

import java.util.HashMap;
import java.util.Map;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.IPageCache;

public class FormView implements IFormView {

    private final String entityId;

    private final Map<String, Object> values = new HashMap<>();

    private final Map<String, String> cache = new HashMap<>();

    private FormShowParameter shownForm;

    public FormView(String entityId) {
        this.entityId = entityId;
    }

    @Override
    public String getEntityId() {
        return entityId;
    }

    @Override
    public IDataModel getModel() {
        return new IDataModel() {
            @Override
            public Object getValue(String name) {
                return values.get(name);
            }

            @Override
            public void setValue(String name, Object value) {
                values.put(name, value);
            }
        };
    }

    @Override
    public IPageCache getPageCache() {
        return new IPageCache() {
            @Override
            public String get(String key) {
                return cache.get(key);
            }

            @Override
            public void put(String key, String value) {
                cache.put(key, value);
            }
        };
    }

    @Override
    public void showForm(FormShowParameter parameter) {
        this.shownForm = parameter;
    }

    public FormShowParameter getShownForm() {
        return shownForm;
    }
}
