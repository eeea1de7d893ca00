/*
 * Holds the data behind an NPS survey and submits the answers. loadFromIntent reads the questions,
 * shaWtihSaltSn, firmware, model and server address from Intent extras, restores the per-device
 * NpsDataBean from CacheManager and reports device info to HiViewReporter. submit checks the
 * answers against the required questions. submitAnswers then fills an NpsSubmitBean with locale,
 * app version, product mapping and submit count, and postSurvey posts it as JSON and maps the
 * reply onto a ResultCallback. The fields set by loadFromIntent are shared by every other method,
 * so it has to run before getTitle or submit.
 */
package com.hihonor.productfeature.basefeature.nps.model;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import model.BaseBluetoothDevice;
import callback.ResultCallback;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.CacheManager;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.PackageChecker;
import com.hihonor.commonutils.StringUtils;
import com.hihonor.commonutils.SupportDeviceList;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.basefeature.nps.bean.ModelPbiMap;
import com.hihonor.productfeature.basefeature.nps.bean.NpsBean;
import com.hihonor.productfeature.basefeature.nps.bean.NpsDataBean;
import com.hihonor.productfeature.basefeature.nps.bean.NpsSubmitBean;
import com.hihonor.productfeature.basefeature.nps.bean.NpsSubmitResponseBean;

import app.download.DownloadClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.Response;

import device.report.DeviceInfo2;
import device.report.HiViewReporter;

import app.ui.AppToast;

public class NpsModel extends BaseBluetoothDevice {
    private static final String TAG = "NpsModel";

    /**
     * Per-device survey state that CacheManager keys by saltedSn. It stays null before
     * loadFromIntent or when nothing is cached; submitAnswers then fails early and getTitle falls
     * back to the default title.
     */
    private NpsDataBean dataBean;
    /**
     * QuestionBean items in display order; a position in this list is the key that submit's
     * answers map must use for that question.
     */
    private List questions = new ArrayList();
    private String saltedSn = "";
    private String firmware = "";
    private String model = "";
    /**
     * Base URL that the submit path is appended to; loadFromIntent also passes it to
     * HiViewReporter.putDeviceInfo.
     */
    private String serverAddress = "";

    /**
     * Called by submit's result handler on both server success and server failure; the
     * missing-required-answer path returns without calling it.
     */
    public interface SubmitCallback {
        void call();
    }

    /**
     * Takes the JSON array of answers and prefixes the "answer" of its last element with
     * "BRAND:MODEL@//". For example, a last answer of "good" with brand X and model Y becomes
     * "X:Y@//good". An empty array is returned unchanged.
     */
    private static String appendDeviceInfo(String answer) {
        if (answer == null) {
            return "";
        }
        try {
            String vendor = Build.BRAND;
            String model = Build.MODEL;

            JsonParser parser = new JsonParser();
            JsonArray context = parser.parse(answer).getAsJsonArray();
            if (context.size() < 1) {
                return answer;
            }
            JsonObject lastAnswer = context.get(context.size() - 1).getAsJsonObject();
            lastAnswer.addProperty("answer", vendor + ":" + model + "@//" + lastAnswer.get("answer").getAsString());
            context.set(context.size() - 1, lastAnswer);
            return context.toString();
        } catch (IllegalStateException ex) {
            String vendor = Build.BRAND;
            String model = Build.MODEL;
            try {
                JsonParser parser = new JsonParser();
                JsonArray context = parser.parse(answer).getAsJsonArray();
                // Fixed question entry with a single-space answer, so the result reads like
                // "X:Y@// ".
                JsonObject lastAnswer = parser.parse("{\"questionId\":\"900004\",\"answer\":\" \"}").getAsJsonObject();
                lastAnswer.addProperty("answer", vendor + ":" + model + "@//" + lastAnswer.get("answer").getAsString());
                context.set(context.size() - 1, lastAnswer);
                return context.toString();
            } catch (JsonSyntaxException jex) {
                LogUtils.error(TAG, "JsonSyntaxException");
                return "";
            }
        }
    }

    public String getModel() {
        return model;
    }

    public List getQuestions() {
        return questions;
    }

    public String getSaltedSn() {
        return saltedSn;
    }

    public String getTitle() {
        // Without a cached survey the localized default title is used; otherwise the product name
        // for the model goes in front of the survey's own title.
        if (dataBean == null || dataBean.getNpsCach() == null) {
            return AppContext.getInstance().getContext().getResources().getString(R.string.nps_title);
        } else {
            return SupportDeviceList.getProductName(model) + " " + dataBean.getNpsCach().getSurveyInfo().getTitle();
        }
    }

    /**
     * Builds one entry per question, in question order. It returns null as soon as a required
     * question has no usable answer, and that null tells submit to stop.
     */
    private List collectAnswers(Map answersMap) {
        List answers = new ArrayList();
        for (int qi = 0; qi < questions.size(); qi++) {
            // Keys are boxed question indexes. An entry whose "answer" string is empty counts as
            // unanswered.
            if (answersMap.containsKey(qi)
                    && !StringUtils.isEmpty(((JsonObject) answersMap.get(qi)).get("answer").getAsString())) {
                answers.add((JsonObject) answersMap.get(qi));
            } else {
                NpsBean.SurveyInfo.QuestionBean question = (NpsBean.SurveyInfo.QuestionBean) questions.get(qi);
                if ("true".equals(question.getRequired())) {
                    return null;
                } else {
                    // The null placeholder keeps each position aligned with its question. For
                    // three questions with answers at 0 and 2 and an optional question 1, the
                    // result is [a0, null, a2].
                    answers.add(null);
                }
            }
        }
        return answers;
    }

    /**
     * Posts the filled JSON and converts the HTTP reply into onSuccess or onFailure. Failures use
     * code 0 for client-side errors, the HTTP status for non-200 replies, and the server resCode
     * otherwise.
     */
    private void postSurvey(final ResultCallback callback, String npsSubmitJSON, String serverAddress) {
        final String subJSON = npsSubmitJSON;

        DownloadClient.getInstance().postJson(serverAddress,
                subJSON,
                new DownloadClient.ResponseCallback() {
                    NpsSubmitResponseBean jsonEntity;

                    @Override
                    public void onFailure(IOException exception) {
                        if (exception == null) {
                            LogUtils.warn(TAG, "onFailure failed.");
                            return;
                        }
                        callback.onFailure(0, "npsSubmitUrlPost IOException");
                    }

                    @Override
                    public void onResponse(Response response) {
                        if (response == null) {
                            return;
                        }
                        // A non-200 status is reported with that status code and message, and the
                        // body is never read.
                        if (response.code() != HttpsURLConnection.HTTP_OK) {
                            LogUtils.info(TAG, "response code ==" + response.code());
                            callback.onFailure(response.code(), response.message());
                            return;
                        }

                        if (response.body() == null) {
                            LogUtils.info(TAG, " Submit onResult: response body is empty");
                        } else {
                            try {
                                String responsebodyString = response.body().string();
                                // The body is parsed into NpsSubmitResponseBean; a body that
                                // parses to nothing becomes a failure with code 0.
                                jsonEntity = new Gson().fromJson(responsebodyString, new TypeToken<NpsSubmitResponseBean>() {
                                }.getType());
                                if (jsonEntity == null) {
                                    LogUtils.info(TAG, " Submit onResult: response body is empty");
                                    callback.onFailure(0, response.message());
                                    return;
                                }
                                int resCode = jsonEntity.getResCode();
                                LogUtils.info(TAG, "ResCode =" + jsonEntity.getResCode());
                                // The request counts as a success only when the server's resCode
                                // is 0; any other value is passed on as the failure code.
                                if (resCode == 0) {
                                    LogUtils.info(TAG, "Submit success");
                                    callback.onSuccess(jsonEntity);
                                } else {
                                    LogUtils.info(TAG, "responseCode == " + resCode);
                                    callback.onFailure(resCode, response.message());
                                }
                            } catch (IOException | JsonSyntaxException e) {
                                LogUtils.error(TAG, "GSON/JSON error");
                                callback.onFailure(0, "GSON/JSON error");
                            }
                        }
                    }
                });
    }

    private void submitAnswers(final ResultCallback callback, String answers) {
        if (dataBean == null) {
            LogUtils.debug(TAG, "npsDataBean null");
            callback.onFailure(0, "npsDataBean null");
            return;
        }

        // The count is raised before the bean is built, so the sent "times" includes this attempt:
        // a cached value of 2 sends "3". The new count reaches the cache only when submit stores
        // dataBean after a success.
        int summitTime = dataBean.getSummitTimes() + 1;
        dataBean.setSummitTimes(summitTime);

        NpsSubmitBean npsSubmitBean = new NpsSubmitBean();
        npsSubmitBean.setAppId("28");
        npsSubmitBean.setChannel("100001");
        npsSubmitBean.setLanguage(AppContext.getInstance().getContext().getResources().getConfiguration().locale.getLanguage());
        npsSubmitBean.setCountryCode(AppContext.getInstance().getContext().getResources().getConfiguration().locale.getCountry());
        npsSubmitBean.setSn(dataBean.getSn());
        npsSubmitBean.setFirmware(firmware);
        npsSubmitBean.setCurrentVer(Integer.toString(PackageChecker.getVersionCode(AppContext.getInstance().getContext())));
        // The model's last six characters are looked up as a product id and then mapped to its
        // ModelPbiMap entry. If no product id is found, the model field is left unset.
        String last6Model = StringUtils.takeLast(model, 6);
        String productId = SupportDeviceList.getProductIdByModelId(last6Model);
        if (productId != null) {
            String pbiRepresentation = new ModelPbiMap().getModelPbiMap().get(productId);
            npsSubmitBean.setModel(pbiRepresentation);
        }
        npsSubmitBean.setMagicVersion(PackageChecker.extractSecondField(Build.DISPLAY));
        npsSubmitBean.setTimes(Integer.toString(dataBean.getSummitTimes()));
        if (dataBean != null && dataBean.getNpsCach() != null) {
            npsSubmitBean.setSurveyId(dataBean.getNpsCach().getSurveyId());
        }
        // The answers string is sent with the device brand and model folded into its last answer.
        npsSubmitBean.setAnswers(appendDeviceInfo(answers));

        String npsSubmitJSONFilled = new Gson().toJson(npsSubmitBean);
        String serverAddress = this.serverAddress;

        if (StringUtils.isEmpty(npsSubmitJSONFilled)) {
            return;
        }

        // The submit endpoint path is appended to the server address taken from the Intent.
        postSurvey(callback, npsSubmitJSONFilled, serverAddress + "/secured/CCPC/EN/ccpcnps/submitSurveyV2/1");
    }

    /**
     * Copies the extras into the fields, parses the question list, restores cached state and then
     * reports device info and the device code. An Intent with no extras leaves the earlier field
     * values in place.
     */
    public void loadFromIntent(Intent intent) {
        String questionsJSON = "";
        if (intent != null && intent.getExtras() != null) {
            questionsJSON = intent.getStringExtra("questions");
            saltedSn = intent.getStringExtra("shaWtihSaltSn");
            LogUtils.debug(TAG, "shaWtihSaltSn" + saltedSn);
            firmware = intent.getStringExtra("firmware");
            model = intent.getStringExtra("model");
            serverAddress = intent.getStringExtra("serverAddress");

        }

        if (!TextUtils.isEmpty(questionsJSON)) {
            try {
                // If parsing fails, questions keeps its earlier value, which is an empty list on
                // first use.
                questions = new Gson().fromJson(questionsJSON, new TypeToken<List<NpsBean.SurveyInfo.QuestionBean>>() {
                }.getType());
            } catch (JsonParseException ex) {
                LogUtils.error(TAG, "JsonParseException =" + questionsJSON);
            }
        }

        // The cache key is the shaWtihSaltSn value, so each device has its own survey state.
        dataBean = (NpsDataBean)CacheManager.getData(saltedSn, NpsDataBean.class, AppContext.getInstance().getContext());

        // putDeviceInfo
        DeviceInfo2 info = new DeviceInfo2();
        info.setDeviceType(model);
        info.setFirmwareVersion(firmware);
        HiViewReporter.getInstance().putDeviceInfo(serverAddress, info);

        // report the device code
        HashMap map = new HashMap();
        // The device code is derived from the model and salted serial and reported as a string in
        // the map.
        int deviceCode = HiViewReporter.getInstance().getDeviceCode(model, saltedSn, AppContext.getInstance().getContext());
        map.put("deviceCode", "" + deviceCode);
        HiViewReporter.getInstance().reportHiviewInfo(992716102, map, AppContext.getInstance().getContext());
    }

    /**
     * Stops with a toast when a required answer is missing. Otherwise it sends the answers and
     * calls the callback after the server replies, whether it succeeded or failed.
     */
    public void submit(final SubmitCallback callback, Map answersMap) {
        List answers = collectAnswers(answersMap);
        if (answers == null) {
            AppToast.showLongRes(R.string.nps_answer_required);
            return;
        }

        // List.toString joins the JSON objects and "null" placeholders into a JSON array text, for
        // example [{...}, null], which appendDeviceInfo parses back.
        String answersStr = answers.toString();
        LogUtils.debug(TAG, "Answers Result" + answersStr);
        submitAnswers(new ResultCallback() {
            @Override
            public void onSuccess(Object model) {
                NpsSubmitResponseBean jsonEntity = (NpsSubmitResponseBean) model;
                LogUtils.debug(TAG, "submitNps onSuccess");
                if (dataBean != null && dataBean.getNpsCach() != null) {
                    if (!StringUtils.isEmpty(dataBean.getNpsCach().getSurveyInfo().getEndDesc())) {
                        AppToast.showShortText(dataBean.getNpsCach().getSurveyInfo().getEndDesc());
                    }
                }
                // After a successful submit the cached survey is cleared and the bean is stored
                // again under its serial, so the same survey is not offered a second time.
                dataBean.clearCach();
                CacheManager.putData(dataBean.getSn(), dataBean, AppContext.getInstance().getContext());
                callback.call();
            }

            @Override
            public void onFailure(int code, String message) {
                LogUtils.debug(TAG, "submitNps onFailure:" + message);
                // Failure only logs the message; the cache and the raised submit count are not
                // stored.
                callback.call();
            }
        }, answersStr);
    }
}
