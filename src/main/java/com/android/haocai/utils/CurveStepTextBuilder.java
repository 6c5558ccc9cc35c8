/*
 * Turns a timed list of cooking steps into two lists matched by index: spoken texts, and the
 * second at which each should be spoken. The constructor does all the work. mergeSteps folds a
 * step into its predecessor when they start under 4 seconds apart. buildTextsAndTimes then emits,
 * for each merged step, a 10-second advance notice and an on-time announcement. describeStep
 * writes the notice, and describeStepPair writes the announcement, which also tells the cook what
 * to prepare for the next step. getTexts and getTimes return the internal lists themselves.
 */
package com.android.haocai.utils;

import android.text.TextUtils;

import com.android.haocai.model.CurveStepModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 曲线烹饪步骤文本构建器，将CurveStepModel列表转换为可播报的文本和时间列表
 */
public class CurveStepTextBuilder {
    /** 原始烹饪步骤列表 */
    private List<CurveStepModel> steps;
    /** Gson序列化工具 */
    private com.google.gson.Gson gson;
    /** 合并后的烹饪步骤列表 */
    private List<CurveStepModel> mergedSteps;
    /** 备用步骤列表（未使用） */
    private List<CurveStepModel> pendingSteps;

    /** 构建好的播报文本列表 */
    private List<String> texts;
    /** 每个文本对应的播报时间（秒） */
    private List<Integer> times;

    /**
     * 构造函数，传入烹饪步骤列表，自动合并和转换
     * @param steps 原始烹饪步骤列表
     */
    public CurveStepTextBuilder(List<CurveStepModel> steps) {
        // The list is kept by reference, and unmerged steps are added to mergedSteps as these same
        // objects.
        this.steps = steps;
        gson = new com.google.gson.Gson();
        mergedSteps = new ArrayList<>();
        pendingSteps = new ArrayList<>();
        texts = new ArrayList<>();
        times = new ArrayList<>();
        // This call must come last: it fills mergedSteps, then texts and times, which need the
        // lists created above.
        mergeSteps();
    }

    /**
     * 合并相邻的步骤：如果两个步骤的时间差小于4秒，则将它们合并为一个（nexttime、nextcurve等字段填充下一个步骤的信息）
     */
    private void mergeSteps() {
        for (int i = 0; i < steps.size(); i++) {
            // Steps are consumed in pairs. A step folded into its predecessor is skipped by the
            // i++ below, so a chain of close steps merges only two at a time. Example: times 0, 2,
            // 3 give a merged step at 0 (next in 2 s) and step 3 on its own.
            if (i + 1 < steps.size()) {
                if (steps.get(i + 1).getTime() - steps.get(i).getTime() < 4) {
                    // A new model is built instead of editing the step, so the caller's step
                    // objects are not changed by merging.
                    CurveStepModel stepModel = new CurveStepModel();
                    // 复制当前步骤的信息
                    stepModel.setTime(steps.get(i).getTime());
                    stepModel.setCurve(steps.get(i).getCurve());
                    stepModel.setIngredient(steps.get(i).getIngredient());
                    stepModel.setQuantity(steps.get(i).getQuantity());
                    stepModel.setAction(steps.get(i).getAction());
                    stepModel.setVoiceUrl(steps.get(i).getVoiceUrl());
                    stepModel.setVoiceTime(steps.get(i).getVoiceTime());
                    stepModel.setStep(steps.get(i).getStep());
                    // 用下一个步骤的信息填充nexttime等字段
                    stepModel.setNexttime(steps.get(i + 1).getTime() - steps.get(i).getTime());
                    stepModel.setNextcurve(steps.get(i + 1).getCurve());
                    stepModel.setNextingredient(steps.get(i + 1).getIngredient());
                    stepModel.setNextquantity(steps.get(i + 1).getQuantity());
                    stepModel.setNextaction(steps.get(i + 1).getAction());
                    stepModel.setNextvoiceUrl(steps.get(i + 1).getVoiceUrl());
                    stepModel.setNextvoiceTime(steps.get(i + 1).getVoiceTime());
                    mergedSteps.add(stepModel);
                    // This skips the step that was just folded in.
                    i++;
                } else {
                    mergedSteps.add(steps.get(i));
                }
            } else if (i + 1 == steps.size()) {
                mergedSteps.add(steps.get(i));
            }
        }
        AppLog.log("转换后：" + gson.toJson(mergedSteps));
        AppLog.log("转换前：" + gson.toJson(steps));
        // Called here so that the texts are built from the merged list, never from the raw steps.
        buildTextsAndTimes();
    }

    /**
     * 构建播报文本和时间列表，根据合并后的步骤描述每个步骤的内容
     */
    private void buildTextsAndTimes() {
        // Each merged step adds two entries. The exception is a first step at 12 s or earlier,
        // which gets no advance notice. Example: merged times 5 and 30 give times 5, 20, 30.
        for (int i = 0; i < mergedSteps.size(); i++) {
            if (i == 0) {
                if (mergedSteps.get(i).getTime() > 12) {
                    texts.add(describeStep(mergedSteps.get(i)));
                    times.add(mergedSteps.get(i).getTime() - 10);
                    if (i + 1 == mergedSteps.size()) {
                        // The last step is paired with null, so its announcement gets no
                        // preparation hint.
                        texts.add(describeStepPair(mergedSteps.get(i), null));
                        times.add(mergedSteps.get(i).getTime());
                    } else {
                        texts.add(describeStepPair(mergedSteps.get(i), mergedSteps.get(i + 1)));
                        times.add(mergedSteps.get(i).getTime());
                    }
                } else {
                    if (i + 1 == mergedSteps.size()) {
                        texts.add(describeStepPair(mergedSteps.get(i), null));
                        times.add(mergedSteps.get(i).getTime());
                    } else {
                        texts.add(describeStepPair(mergedSteps.get(i), mergedSteps.get(i + 1)));
                        times.add(mergedSteps.get(i).getTime());
                    }
                }
            } else {
                // Later steps always get a notice at time - 10, even when that falls before the
                // previous announcement; times is therefore not always ascending.
                texts.add(describeStep(mergedSteps.get(i)));
                times.add(mergedSteps.get(i).getTime() - 10);
                if (i + 1 == mergedSteps.size()) {
                    texts.add(describeStepPair(mergedSteps.get(i), null));
                    times.add(mergedSteps.get(i).getTime());
                } else {
                    texts.add(describeStepPair(mergedSteps.get(i), mergedSteps.get(i + 1)));
                    times.add(mergedSteps.get(i).getTime());
                }
            }
        }
        AppLog.log(texts.size() + "所有步骤" + gson.toJson(texts));
        AppLog.log(times.size() + "所有步骤时间" + gson.toJson(times));
    }

    /**
     * 描述单个步骤：根据步骤信息（加料/动作/下一个动作）生成提前10秒的播报文本
     * @param model 烹饪步骤数据模型
     * @return 步骤播报文本
     */
    private String describeStep(CurveStepModel model) {
        boolean hasAction = false;
        StringBuilder sb = new StringBuilder();
        // An ingredient takes precedence: when one is set, the step's own action is not spoken in
        // the notice.
        if (!TextUtils.isEmpty(model.getIngredient())) {
            if (!TextUtils.isEmpty(model.getQuantity())) {
                sb.append("10秒后加入" + model.getQuantity() + model.getIngredient());
            } else {
                sb.append("10秒后加入" + model.getIngredient());
            }
            hasAction = true;
        } else {
            hasAction = false;
            sb.append("10秒后" + model.getAction());
        }
        if(model.getNexttime()!=0){
            if (hasAction) {
                if (!TextUtils.isEmpty(model.getNextingredient())) {
                    if (!TextUtils.isEmpty(model.getNextquantity())) {
                        sb.append(",然后加入" + model.getNextquantity() + model.getNextingredient());
                    } else {
                        sb.append(",然后加入" + model.getNextingredient());
                    }
                } else {
                    sb.append(",然后" + model.getNextaction());
                }
            }else{
                // After an action, a folded-in ingredient is joined with 和 instead of ,然后.
                // Example: action 翻炒 with next ingredient 葱 gives 10秒后翻炒和葱.
                if (!TextUtils.isEmpty(model.getNextingredient())) {
                    if (!TextUtils.isEmpty(model.getNextquantity())) {
                        sb.append("和" + model.getNextquantity() + model.getNextingredient());
                    } else {
                        sb.append("和" + model.getNextingredient());
                    }
                } else {
                    sb.append(",然后" + model.getNextaction());
                }
            }
        }
        return sb.toString();
    }

    /**
     * 描述步骤对（当前步骤+下一个步骤）：生成完整的播报文本，包含当前步骤动作及下一步骤的准备提示
     * @param currentStepModel 当前烹饪步骤
     * @param nextStepModel 下一个烹饪步骤（可为null）
     * @return 步骤对的播报文本（当前步骤既无食材也无动作时以null开头或为null）
     */
    private String describeStepPair(CurveStepModel currentStepModel, CurveStepModel nextStepModel) {
        String text = null;
        // Unlike the notice, the announcement speaks the step's own action after its ingredient.
        if (!TextUtils.isEmpty(currentStepModel.getIngredient())) {
            if (!TextUtils.isEmpty(currentStepModel.getQuantity())) {
                text = "加入" + currentStepModel.getQuantity() + currentStepModel.getIngredient();
                if (!TextUtils.isEmpty(currentStepModel.getAction())) {
                    text = text + ",然后" + currentStepModel.getAction();
                }
            } else {
                text = "加入" + currentStepModel.getIngredient();
                if (!TextUtils.isEmpty(currentStepModel.getAction())) {
                    text = text + ",然后" + currentStepModel.getAction();
                }
            }
        } else if (!TextUtils.isEmpty(currentStepModel.getAction())) {
            text = currentStepModel.getAction();
        }
        // A nonzero nexttime announces the folded-in step with its delay; nexttime 3 and next
        // ingredient 葱 append ,3秒后加入葱.
        if(currentStepModel.getNexttime()!=0) {
            if (!TextUtils.isEmpty(currentStepModel.getNextingredient())) {
                if (!TextUtils.isEmpty(currentStepModel.getNextquantity())) {
                    text = text + "," + currentStepModel.getNexttime() + "秒后加入" + currentStepModel.getNextquantity() + currentStepModel.getNextingredient();
                    if (!TextUtils.isEmpty(currentStepModel.getNextaction())) {
                        text = text + ",然后" + currentStepModel.getNextaction();
                    }
                } else {
                    text = text + "," + currentStepModel.getNexttime() + "秒后加入" + currentStepModel.getNextingredient();
                    if (!TextUtils.isEmpty(currentStepModel.getNextaction())) {
                        text = text + ",然后" + currentStepModel.getNextaction();
                    }
                }
            } else if (!TextUtils.isEmpty(currentStepModel.getNextaction())) {
                text = text + "," + currentStepModel.getNexttime() + "秒后" + currentStepModel.getNextaction();
            }
        }
        // The hint names the next step's ingredient, with quantity if present, and any ingredient
        // folded into that step. Its actions are not mentioned.
        if (nextStepModel != null) {
            if (!TextUtils.isEmpty(nextStepModel.getIngredient())) {
                if (!TextUtils.isEmpty(nextStepModel.getQuantity())) {
                    text = text + ",准备好" + nextStepModel.getQuantity() + nextStepModel.getIngredient();
                        if (nextStepModel.getNexttime() != 0 && !TextUtils.isEmpty(nextStepModel.getNextingredient())) {
                            if (!TextUtils.isEmpty(nextStepModel.getNextquantity())) {
                                text = text + "和" + nextStepModel.getNextquantity() + nextStepModel.getNextingredient();
                            } else {
                                text = text + "和" + nextStepModel.getNextingredient();
                            }
                        }
                } else {
                    text = text + ",准备好" + nextStepModel.getIngredient();
                        if (nextStepModel.getNexttime() != 0 && !TextUtils.isEmpty(nextStepModel.getNextingredient())) {
                            if (!TextUtils.isEmpty(nextStepModel.getNextquantity())) {
                                text = text + "和" + nextStepModel.getNextquantity() + nextStepModel.getNextingredient();
                            } else {
                                text = text + "和" + nextStepModel.getNextingredient();
                            }
                        }
                }
            } else {
                if (nextStepModel.getNexttime() != 0 && !TextUtils.isEmpty(nextStepModel.getNextingredient())) {
                    if (!TextUtils.isEmpty(nextStepModel.getNextquantity())) {
                        text = text + "和" + nextStepModel.getNextquantity() + nextStepModel.getNextingredient();
                    } else {
                        text = text + "和" + nextStepModel.getNextingredient();
                    }
                }
            }
        }
        return text;
    }
    /**
     * 获取所有播报时间列表
     * @return 播报时间列表（秒）
     */
    public List<Integer> getTimes() {
        // The index matches getTexts. This is the live list, so changes made by the caller alter
        // the builder's data.
        return times;
    }
    /**
     * 获取所有播报文本列表
     * @return 播报文本列表
     */
    public List<String> getTexts() {
        return texts;
    }
}
