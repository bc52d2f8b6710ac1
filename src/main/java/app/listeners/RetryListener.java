/*
 * Reruns the failed list load of a location form when its error view asks for a refresh, with kind
 * picking the screen and step picking the list. Kind 9 is edit profile, 10 the land-record form,
 * and any other kind is treated as survey selection. In each screen the last case is a default:
 * edit profile reloads villages for any step other than 1 to 3, and the other two load survey
 * numbers for any step other than 1 to 4, including 0 or out-of-range values.
 */
package app.listeners;

import in.nortavia.activity.EditProfileActivity;
import in.nortavia.fragment.SurveySelectionFragment;
import in.nortavia.util.RefreshCallback;

import ui.SurveyFormFragment;

/**
 * Retry of an error view on a location form: step names the list whose load failed (1 states,
 * 2 districts, 3 talukas, 4 villages, 5 survey numbers); kind names the screen (9 edit profile,
 * 10 land-record form, 11 survey selection).
 */
public final class RetryListener implements RefreshCallback {

    public final int step;
    public final int kind;
    public final Object target;

    public RetryListener(int step, int kind, Object target) {
        this.step = step;
        this.kind = kind;
        this.target = target;
    }

    /**
     * target must be the screen that kind names; a mismatch throws ClassCastException when the
     * retry runs, not when the listener is built.
     */
    @Override
    public void onRefresh() {
        switch (kind) {
            case 9: {
                EditProfileActivity activity = (EditProfileActivity) target;
                switch (step) {
                    case 1:
                        activity.loadStates();
                        break;
                    case 2:
                        activity.loadDistricts();
                        break;
                    case 3:
                        activity.loadTalukas();
                        break;
                    default:
                        activity.loadVillages();
                        break;
                }
                break;
            }
            case 10: {
                // Step 1 is an instance call, while steps 2 to 5 are static helpers handed the
                // same fragment.
                SurveyFormFragment fragment = (SurveyFormFragment) target;
                switch (step) {
                    case 1:
                        fragment.fetchStates();
                        break;
                    case 2:
                        SurveyFormFragment.fetchDistricts(fragment);
                        break;
                    case 3:
                        SurveyFormFragment.fetchTalukas(fragment);
                        break;
                    case 4:
                        SurveyFormFragment.fetchVillages(fragment);
                        break;
                    default:
                        SurveyFormFragment.fetchSurveyNos(fragment);
                        break;
                }
                break;
            }
            default: {
                // This branch also covers 11 and any unknown kind.
                SurveySelectionFragment fragment = (SurveySelectionFragment) target;
                switch (step) {
                    case 1:
                        fragment.loadStates();
                        break;
                    case 2:
                        SurveySelectionFragment.loadDistricts(fragment);
                        break;
                    case 3:
                        SurveySelectionFragment.loadTalukas(fragment);
                        break;
                    case 4:
                        SurveySelectionFragment.loadVillages(fragment);
                        break;
                    default:
                        SurveySelectionFragment.loadSurveys(fragment);
                        break;
                }
                break;
            }
        }
    }
}
