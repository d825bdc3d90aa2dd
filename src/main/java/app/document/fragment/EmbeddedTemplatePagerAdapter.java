/*
 * Supplies a ViewPager with one fragment per embedded template model, built on demand from the
 * model's kind and template type. setModels swaps the model list after removing existing embedded
 * document fragments. Because getItemPosition always answers POSITION_NONE, the pager then drops
 * every current page and asks getItem for new ones. Static models carry their template object,
 * while titled embedded models carry a source chosen from the API version that navigator reports.
 * Values such as documentId, parameters, tableName, sysId and the visible and embedded flags are
 * copied into each fragment when it is created.
 */
package app.document.fragment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import app.apiversion.ApiVersionProvider;
import app.attachment.VelvirexWebViewFragment;
import app.cells.CellsTemplateFragment;
import app.document.sections.ItemSectionsFragment;
import app.documents.di.ListSegmentFragment;
import app.redirections.RedirectionsFragment;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragment;
import com.zennetec.mobilesky.ui.documents.templates.embedded.BasicEmbeddedTemplateModel;
import com.zennetec.mobilesky.ui.documents.templates.embedded.StaticEmbeddedTemplateModel;
import com.zennetec.mobilesky.ui.documents.templates.embedded.EmbeddedTemplateWithTitle;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.cells.CellsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.itemsections.ItemSectionsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.redirections.RedirectionsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.url_template.UrlTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import jaldanix.DocumentBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class EmbeddedTemplatePagerAdapter extends FragmentPagerAdapter {
    private final FragmentManager fragmentManager;

    private final String documentId;

    private final List<? extends ParamValue<?>> parameters;

    private final String tableName;

    private final String language;

    private final String sysId;

    private final String title;

    private final BaseTemplateModel.TemplateListener templateListener;

    private final com.zennetec.mobilesky.ui.documents.templates.activitystream.ActionCallback activityStreamListener;

    /**
     * Read only when list fragments are created; setEmbedded does not reach fragments that already
     * exist.
     */
    private boolean embedded;

    /**
     * Passed to cells fragments when they are created and pushed to live ones by setVisible, so
     * new and existing cells pages agree.
     */
    private boolean visible;

    /**
     * Backs getCount, getItem and getPageTitle: the entry at index i describes page i.
     */
    private final List<BasicEmbeddedTemplateModel> models = new ArrayList<>();

    String screenName;

    /**
     * Handed only to the web view fragment built for static URL templates.
     */
    private BooleanListener mapViewContainer;

    ApiVersionProvider navigator;

    EmbeddedTemplatePagerAdapter(FragmentManager fm, String documentId,
            List<? extends ParamValue<?>> parameters, String tableName, String language,
            String sysId, String title, BaseTemplateModel.TemplateListener templateListener,
            com.zennetec.mobilesky.ui.documents.templates.activitystream.ActionCallback activityStreamListener,
            String screenName, BooleanListener mapViewContainer,
            ApiVersionProvider navigator) {
        super(fm);
        fragmentManager = fm;
        this.documentId = documentId;
        this.parameters = parameters;
        this.tableName = tableName;
        this.language = language;
        this.sysId = sysId;
        this.title = title;
        this.templateListener = templateListener;
        this.activityStreamListener = activityStreamListener;
        this.screenName = screenName;
        this.mapViewContainer = mapViewContainer;
        this.navigator = navigator;
    }

    private void removeEmbeddedFragments() {
        // Collects all removals into one transaction. Committing with state loss allowed lets this
        // run even after the host has saved its state, but the removal is then not part of that
        // saved state.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            // Only DocumentBaseFragment instances reporting isEmbedded() are removed; other
            // fragments in the same manager stay.
            if (fragment instanceof DocumentBaseFragment
                    && ((DocumentBaseFragment) fragment).isEmbedded()) {
                ft.remove(fragment);
                fragmentManager.getFragments().remove(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    private Fragment createFragment(BasicEmbeddedTemplateModel model) {
        // Each case casts getTemplate() without checking, so a static model's template must be the
        // class that matches its getTemplateType().
        if (model instanceof StaticEmbeddedTemplateModel) {
            StaticEmbeddedTemplateModel staticModel = (StaticEmbeddedTemplateModel) model;
            switch (model.getTemplateType()) {
                case CELLS:
                    return CellsTemplateFragment.newStaticCellsInstance((CellsTemplateModel) staticModel
                            .getTemplate(), documentId, parameters,
                            tableName, sysId, visible, templateListener,
                            screenName);
                case ACTIVITY_STREAM:
                    return ActivityStreamFragment
                            .createStatic((ActivityStreamTemplateModel) staticModel.getTemplate(), documentId,
                                    sysId, templateListener, activityStreamListener,
                                    screenName);
                case REDIRECTIONS:
                    return RedirectionsFragment.newStaticInstance((RedirectionsTemplateModel) staticModel
                            .getTemplate(), documentId, templateListener, screenName);
                // MASTER_DETAILS shares the LIST path in both static and embedded models.
                case MASTER_DETAILS:
                case LIST:
                    ListTemplateModel l = ((ListTemplateModel) staticModel.getTemplate());
                    // Uses the list template's own id when it has one, otherwise the document id.
                    // A fixed -1 sits in the argument slot that embedded lists fill with
                    // getLimit().
                    return ListSegmentFragment.create2(l.getId() == null ? documentId : l.getId(), parameters, tableName, sysId, embedded, -1, templateListener, l, screenName);
                // URL pages exist only for static models; an embedded model of URL type reaches
                // the default case and gets an EmptyTemplateFragment.
                case URL:
                    UrlTemplateModel url = (UrlTemplateModel) staticModel.getTemplate();
                    return VelvirexWebViewFragment.newInstanceWithOptions(url.getUrl(), url.getId(), url.getTitle(), false, false, true, url.shouldShowFavorite(), null, null, mapViewContainer);
                case ITEM_SECTIONS:
                    return ItemSectionsFragment
                            .newInstanceFromModel((ItemSectionsTemplateModel) staticModel.getTemplate(),
                                    documentId, parameters, tableName, sysId,
                                    templateListener, screenName);
                default:
                    return new com.zennetec.mobilesky.ui.documents.templates.embedded.EmptyTemplateFragment();
            }
        } else if (model instanceof EmbeddedTemplateWithTitle) {
            EmbeddedTemplateWithTitle embeddedModel = (EmbeddedTemplateWithTitle) model;
            // Takes getPrimarySource() when the reported API version's isLatest() is true and
            // getFallbackSource() otherwise, so every titled embedded page follows the same
            // version choice.
            String src = navigator.getApiVersion().isLatest() ? embeddedModel.getPrimarySource() : embeddedModel.getFallbackSource();
            // A missing source for the chosen version yields an empty page instead of a fragment
            // built without a source.
            if (src == null) {
                return new com.zennetec.mobilesky.ui.documents.templates.embedded.EmptyTemplateFragment();
            }
            switch (model.getTemplateType()) {
                case CELLS:
                    return CellsTemplateFragment.newEmbeddedDocument(src, documentId, parameters, embeddedModel.getTableName(), sysId,
                            title, visible, templateListener, screenName);
                case ACTIVITY_STREAM:
                    return ActivityStreamFragment.createEmbedded(src, embeddedModel.getStreamSource(), documentId, parameters, embeddedModel.getTableName(), sysId, templateListener, activityStreamListener, screenName);
                case REDIRECTIONS:
                    return RedirectionsFragment.newEmbeddedInstance(src, parameters, embeddedModel.getTableName(), documentId, templateListener, screenName);
                case MASTER_DETAILS:
                case LIST:
                    return ListSegmentFragment.createWithoutModel(src, parameters, embeddedModel.getTableName(), sysId, embedded,
                            embeddedModel.getLimit(), templateListener, embeddedModel.getListConfig());
                case ITEM_SECTIONS:
                    return ItemSectionsFragment.newInstance(src, parameters, documentId, embeddedModel.getTableName(), sysId,
                            title, templateListener, screenName);
                default:
                    return new com.zennetec.mobilesky.ui.documents.templates.embedded.EmptyTemplateFragment();
            }
        }
        // Any model that is neither a StaticEmbeddedTemplateModel nor an EmbeddedTemplateWithTitle
        // also gets an empty page.
        return new com.zennetec.mobilesky.ui.documents.templates.embedded.EmptyTemplateFragment();
    }

    public BasicEmbeddedTemplateModel getModel(int position) {
        // A position at or past the end returns null instead of throwing; for example, with 3
        // models, getModel(3) is null.
        if (models.size() > position) {
            return models.get(position);
        } else {
            return null;
        }
    }

    void setModels(List<BasicEmbeddedTemplateModel> models) {
        // Old embedded fragments are cleared before the list changes, so fragments from the
        // previous set are not left in the manager when the pager rebuilds.
        removeEmbeddedFragments();
        this.models.clear();
        this.models.addAll(models);
        // Combined with POSITION_NONE from getItemPosition, this makes the pager discard all
        // current pages and rebuild them from the new list.
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page fragment and commits at once, instead of detaching it. A destroyed page
        // is therefore rebuilt through getItem when it comes back, rather than being reattached.
        fragmentManager.beginTransaction().remove((Fragment) object).commitNowAllowingStateLoss();
    }

    void setEmbedded(boolean embedded) {
        this.embedded = embedded;
    }

    void setVisible(boolean visibility) {
        // Stored first so that cells fragments created later also receive the new value.
        visible = visibility;
        FragmentManager fm = fragmentManager;
        for (Fragment fragment : fm.getFragments()) {
            // Only CellsTemplateFragment pages are updated, since they are the only fragments that
            // receive the visible flag at creation.
            if (fragment instanceof CellsTemplateFragment) {
                ((CellsTemplateFragment) fragment).updateVisibility(visibility);
            }
        }
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call; a position outside the list throws from models.get.
        BasicEmbeddedTemplateModel model = models.get(position);
        return createFragment(model);
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as gone on each data change, giving up page reuse so the pages always
        // match the model list after setModels.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        BasicEmbeddedTemplateModel model = models.get(position);
        // A null entry in the list gives an empty title; a position outside the list throws from
        // models.get.
        return model != null ? model.getTitle() : "";
    }
}
