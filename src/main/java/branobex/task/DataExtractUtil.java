package branobex.task;

import java.util.Collections;
import java.util.List;

import branobex.object.TaskStatistics;
import branobex.tools.Util;

public class DataExtractUtil {
  /**
   * The Data Extract type.
   */
  public static final String DATA_EXTRACT = "Data Extract";

  /**
   * The Access History type
   */
  public static final String ACCESS_HISTORY = "Access History";

  /**
   * Sort the statistics of each nested task statistics by name, ignoring case.
   * @param statsToSort
   */
  public static void sortStats(List<TaskStatistics> statsToSort) {
    // Null lists and null entries are skipped at both levels. Only the statistics of nested
    // entries are sorted, not those of the top-level ones.
    for (TaskStatistics stats: Util.safeIterable(statsToSort)) {
      if (stats != null) {
        for (TaskStatistics subStats : Util.safeIterable(stats.getTaskStatistics())) {
          if (subStats != null) {
            // Sorts in place, so callers see the reordered list.
            Collections.sort(
                subStats.getStatistics(),
                (stat1, stat2) -> {
                  String name1 = stat1.getName();
                  String name2 = stat2.getName();
                  return name1.compareToIgnoreCase(name2);
                });
          }
        }
      }
    }
  }
}
