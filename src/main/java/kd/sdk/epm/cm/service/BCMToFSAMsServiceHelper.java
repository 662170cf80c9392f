/*
 * Exposes BCMToFSAMsService methods that load dimension metadata, members, schemes, modules,
 * templates and OLAP connection details. Each method sends its method name and arguments, in
 * declared order, to CmSdkSpiFactory.invokeBizService. It then casts the Object returned to
 * String, List of String or Map of String to String. Most methods take the model ID first. The
 * class keeps no state and never checks its arguments, so null or empty values are passed on as
 * given.
 */
package kd.sdk.epm.cm.service;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.orm.query.QFilter;
import kd.sdk.epm.cm.util.CmSdkSpiFactory;

public class BCMToFSAMsServiceHelper {

  public static Map<String, String> loadModuleAllDimensionMetas(long modelId) {
    return (Map<String, String>) CmSdkSpiFactory.invokeBizService("BCMToFSAMsService",
        "loadModuleAllDimensionMetas", modelId);
  }

  /**
   * Takes a QFilter instead of a model ID; loadModules takes the same argument type under another
   * method name.
   */
  public static List<String> loadCslscheme(QFilter qFilter) {
    return (List<String>) CmSdkSpiFactory.invokeBizService(
        "BCMToFSAMsService", "loadCslscheme", qFilter);
  }

  public static List<String> loadModules(QFilter qFilter) {
    return (List<String>) CmSdkSpiFactory.invokeBizService(
        "BCMToFSAMsService", "loadModules", qFilter);
  }

  public static List<String> loadDefaultCslscheme(long modelId) {
    return (List<String>) CmSdkSpiFactory.invokeBizService(
        "BCMToFSAMsService", "loadDefaultCslscheme", modelId);
  }

  public static String loadModuleDimensionMeta(long modelId, String dimNumber) {
    return (String) CmSdkSpiFactory.invokeBizService("BCMToFSAMsService",
        "loadModuleDimensionMeta", modelId, dimNumber);
  }

  /**
   * Sends five values in order: model ID, view ID, two string arrays and a map from string keys to
   * sets of Long IDs.
   */
  public static String loadModuleOlapDimensionLookupMetaInfo(long modelId, Long dimViewId,
      String[] mbrTrees, String[] dimNumbers, Map<String, Set<Long>> memberIds) {
    return (String) CmSdkSpiFactory.invokeBizService("BCMToFSAMsService",
        "loadModuleOlapDimensionLookupMetaInfo", modelId, dimViewId, mbrTrees, dimNumbers,
        memberIds);
  }

  /**
   * Both loadDimensionMembers overloads send the same method name, so they differ only in what is
   * forwarded: here eight values, including a tree ID and a name.
   */
  public static Map<String, String> loadDimensionMembers(Long modelId, Long dimViewId,
      String dimensionNumber, Long dimMbrTreeId, String name, Collection<?> buildMvParam,
      Boolean includeBase, Long seq) {
    return (Map<String, String>) CmSdkSpiFactory.invokeBizService("BCMToFSAMsService",
        "loadDimensionMembers", modelId, dimViewId, dimensionNumber, dimMbrTreeId, name,
        buildMvParam, includeBase, seq);
  }

  /**
   * Sends seven values, with two dimension-number strings in place of the tree ID and name used by
   * the other overload.
   */
  public static Map<String, String> loadDimensionMembers(Long modelId, Long dimViewId,
      String dimNumber, String dimensionNumber, Collection<?> buildMvParam, Boolean includeBase,
      Long seq) {
    return (Map<String, String>) CmSdkSpiFactory.invokeBizService("BCMToFSAMsService",
        "loadDimensionMembers", modelId, dimViewId, dimNumber, dimensionNumber, buildMvParam,
        includeBase, seq);
  }

  public static Map<String, String> loadCurrentUserVisiableEntities(long modelId, Long dimViewId) {
    return (Map<String, String>) CmSdkSpiFactory.invokeBizService("BCMToFSAMsService",
        "loadCurrentUserVisiableEntities", modelId, dimViewId);
  }

  /**
   * Shares its four-argument list with loadDimensionMemberNumberId; only the method name sent
   * differs, and useCache is passed through as given.
   */
  public static Map<String, String> loadDimensionMemberNumberNames(String bcmDimensionNumber,
      long modelId, Collection<Long> memberIds, boolean useCache) {
    return (Map<String, String>) CmSdkSpiFactory.invokeBizService("BCMToFSAMsService",
        "loadDimensionMemberNumberNames", bcmDimensionNumber, modelId, memberIds, useCache);
  }

  public static Map<String, String> loadDimensionMemberNumberId(String bcmDimensionNumber,
      long modelId, Collection<Long> memberIds, boolean useCache) {
    return (Map<String, String>) CmSdkSpiFactory.invokeBizService("BCMToFSAMsService",
        "loadDimensionMemberNumberId", bcmDimensionNumber, modelId, memberIds, useCache);
  }

  public static String getModelNumber(Long modelId) {
    return (String) CmSdkSpiFactory.invokeBizService("BCMToFSAMsService", "getModelNumber", modelId);
  }

  /**
   * Takes two numbers, a scheme and a cube, rather than a model ID; the result is cast to a Map of
   * String to String.
   */
  public static Map<String, String> getOlapConnectionInformation(String convertModelSchemeNum,
      String convertCubeNumber) {
    return (Map<String, String>) CmSdkSpiFactory.invokeBizService("BCMToFSAMsService",
        "getOlapConnectionInformation", convertModelSchemeNum, convertCubeNumber);
  }

  /**
   * dimensionsIndex and keyValues are passed on as arrays; loadTemplateCatalogs sends the same
   * pair without the exclude set.
   */
  public static List<String> loadTemplates(long modelId, Set<Long> exclude, int[] dimensionsIndex,
      Object[][] keyValues) {
    return (List<String>) CmSdkSpiFactory.invokeBizService("BCMToFSAMsService", "loadTemplates",
        modelId, exclude, dimensionsIndex, keyValues);
  }

  public static List<String> loadTemplateCatalogs(long modelId, int[] dimensionsIndex,
      Object[][] keyValues) {
    return (List<String>) CmSdkSpiFactory.invokeBizService("BCMToFSAMsService",
        "loadTemplateCatalogs", modelId, dimensionsIndex, keyValues);
  }

  public static String loadDimMemberFromTemplate(long modelId) {
    return (String) CmSdkSpiFactory.invokeBizService("BCMToFSAMsService",
        "loadDimMemberFromTemplate", modelId);
  }
}
